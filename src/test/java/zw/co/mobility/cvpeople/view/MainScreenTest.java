/*
 * Checks the main screen's own controls: the satellite menu of country flags and the phone and web
 * images that start dial and browse intents. It also covers the home button that toggles the
 * navigation drawer, and back, which closes an open drawer first and otherwise asks before
 * quitting.
 */
package zw.co.mobility.cvpeople.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.ScreenTestSupport;
import zw.co.mobility.cvpeople.tasks.CvPeopleRepository;

public class MainScreenTest extends ScreenTestSupport {

	@Test
	public void aFlagOfTheSatelliteMenuChoosesTheCountry() {
		MainActivity main = startApp();
		ViewGroup menu = (ViewGroup) main.findViewById(R.id.menu);
		// Child 0 is the menu's main image and the flags follow it; they stay hidden until the
		// main image is tapped, and child 3, the third flag, is Uganda.
		assertEquals(View.GONE, menu.getChildAt(3).getVisibility());
		menu.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, menu.getChildAt(3).getVisibility());
		menu.getChildAt(3).performClick();

		assertEquals("Browsing Uganda", ((TextView) main.findViewById(R.id.active_country)).getText().toString());
		// Choosing a flag also swaps the main image to that country's flag and closes the items
		// again.
		assertEquals(R.drawable.country_uganda, shadowOf(((ImageView) menu.getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertEquals(2, CvPeopleRepository.getInstance().getCountryId());
		assertEquals(View.GONE, menu.getChildAt(3).getVisibility());
	}

	@Test
	public void thePhoneAndWebImagesDialAndBrowse() {
		MainActivity main = startApp();
		main.findViewById(R.id.phone).performClick();
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+263000000000", dial.getDataString());

		main.findViewById(R.id.www).performClick();
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://www.jobportal.example/", web.getDataString());
	}

	/**
	 * Only the key-down event is sent, and that is enough for the screen to react to back.
	 */
	private static void back(MainActivity main) {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void theHomeButtonOpensTheDrawerAndBackClosesIt() {
		MainActivity main = startApp();
		// android.R.id.home is the item the drawer toggle handles.
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
		back(main);
		assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
		// Back with the drawer open only closes it and leaves the activity running.
		assertFalse(main.isFinishing());
	}

	@Test
	public void backAsksBeforeQuitting() {
		MainActivity main = startApp();
		back(main);
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.title_quit), shadowOf(quit).getTitle().toString());
		assertEquals(main.getString(R.string.message_quit), shadowOf(quit).getMessage().toString());
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The looper is idled so the work posted by the dialog button runs before finishing is
		// checked.
		ShadowLooper.idleMainLooper();
		assertFalse(main.isFinishing());

		back(main);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(main.isFinishing());
	}
}
