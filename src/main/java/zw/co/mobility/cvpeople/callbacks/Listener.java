/*
 * Callback pair that background loads use to report a result or a failure.
 */
package zw.co.mobility.cvpeople.callbacks;

public interface Listener
{
	public void onResult(Object object);
	public void onFailure(String reason);
}
