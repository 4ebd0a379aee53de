/*
 * A callback for the two buttons of FontUtils' alert dialogs.
 */
package zw.co.mobility.commons;

public abstract class ConfirmCallback {
	public abstract void onPositive();
	public abstract void onNegative();
}
