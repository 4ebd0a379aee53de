/*
 * Shared base for activities. On creation it asks for an action bar that overlays the content and
 * shows an up button. On API 19 and later it also makes the status bar translucent and tints the
 * status and navigation bars with the primary dark colour. It supplies the default options menu,
 * whose link-account item opens AccountLinkActivity.
 */
package zw.co.mobility.cvpeople;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import zw.co.mobility.cvpeople.view.AccountLinkActivity;

public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is added, so subclasses must call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Translucent status bar requires API 19+
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// The translucent flag lets content draw under the status bar, and the tint manager
			// then paints a coloured view behind it.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(true);
			tintManager.setTintColor(getResources().getColor(R.color.primary_dark_color));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.default_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		
		// Returning true marks the link-account item as handled; every other id, the up button
		// included, goes to Activity's own handling.
		switch (item.getItemId()) {
		case R.id.menu_item_link_account:
			startActivity(new Intent(this, AccountLinkActivity.class));
			result = true;
			break;
		default:			
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
}
