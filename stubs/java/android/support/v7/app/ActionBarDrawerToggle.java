// Stand-in for the support library's ActionBarDrawerToggle: the action bar's home button opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;

public class ActionBarDrawerToggle {

	private final DrawerLayout drawerLayout;

	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
		this.drawerLayout = drawerLayout;
	}

	/** Toggles the drawer on the home button; any other item is left to the caller. */
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item == null || item.getItemId() != android.R.id.home) {
			return false;
		}
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawers();
		} else {
			drawerLayout.openDrawer(Gravity.START);
		}
		return true;
	}

	public void onConfigurationChanged(Configuration newConfig) {
		syncState();
	}

	/** Syncs the indicator with the drawer; the platform's home-as-up arrow needs nothing here. */
	public void syncState() {
	}
}
