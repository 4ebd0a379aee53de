// Stand-in for the support library's action bar (android.support.v7.app.a): hands every call on to the platform ActionBar.
package android.support.v7.app;

import android.app.ActionBar;
import android.widget.SpinnerAdapter;

public class a {

	private final ActionBar bar;

	a(ActionBar bar) {
		this.bar = bar;
	}

	public void a(boolean homeAsUp) {
		bar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	public void b(boolean homeButton) {
		bar.setHomeButtonEnabled(homeButton);
	}

	public void c(boolean showHome) {
		bar.setDisplayShowHomeEnabled(showHome);
	}

	/** Height of the bar. */
	public int b() {
		return bar.getHeight();
	}

	/** How far the bar is hidden. */
	public int d() {
		return bar.getHideOffset();
	}

	public void d(int hideOffset) {
		bar.setHideOffset(hideOffset);
	}

	/** Navigation mode, e.g. ActionBar.NAVIGATION_MODE_LIST. */
	public void b(int mode) {
		bar.setNavigationMode(mode);
	}

	/** The drop-down list of list navigation and its listener. */
	public void a(SpinnerAdapter adapter, final d listener) {
		bar.setListNavigationCallbacks(adapter, (position, id) -> listener.a(position, id));
	}

	/** Selects an item of the drop-down list. */
	public void a(int position) {
		bar.setSelectedNavigationItem(position);
	}
}
