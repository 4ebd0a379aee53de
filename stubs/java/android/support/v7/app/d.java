// Stand-in for the support library's list navigation listener (android.support.v7.app.d).
package android.support.v7.app;

public interface d {

	/** An item of the action bar's drop-down list was chosen. */
	boolean a(int itemPosition, long itemId);
}
