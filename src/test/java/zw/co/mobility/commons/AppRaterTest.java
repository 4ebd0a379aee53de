/*
 * Tests of the rating prompt, which is driven by the launch count and first-launch time kept in
 * the app_rater preferences. Each case seeds those values, starts the main screen (which counts
 * the launch), and checks whether the dialog appears and what its buttons store or open.
 */
package zw.co.mobility.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zw.co.mobility.cvpeople.ScreenTestSupport;
import zw.co.mobility.cvpeople.view.MainActivity;

public class AppRaterTest extends ScreenTestSupport {

	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("app_rater", Context.MODE_PRIVATE);
	}

	/**
	 * Records the number of earlier launches, the first of them daysAgo days back; launched(6, 3)
	 * makes the next start the seventh, three days in.
	 */
	private static void launched(long times, long daysAgo) {
		prefs().edit().putLong("launch_count", times).putLong("date_first_launched", System.currentTimeMillis() - daysAgo * DAY).commit();
	}

	@Test
	public void theSeventhLaunchAfterThreeDaysAsksForARatingAndRateOpensTheStore() {
		launched(6, 3);
		MainActivity main = startApp();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("If you enjoy using Job Search, please take a moment to rate it. Thanks for your support!",
				((TextView) dialog.findViewById(IdResources.prompt)).getText().toString());

		// With no market handler registered, Rate opens the store page over http, sets the
		// don't-show flag and closes the dialog.
		dialog.findViewById(IdResources.rate_it).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=zw.co.mobility.cvpeople",
				shadowOf(main).getNextStartedActivity().getDataString());
		assertTrue(prefs().getBoolean("dont_show_again", false));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateOpensTheMarketWhenSomethingHandlesIt() {
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=zw.co.mobility.cvpeople"));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store.example";
		store.activityInfo.name = "store.example.Details";
		// Once an activity resolves the market intent, Rate opens that URI instead of the http
		// page.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
		launched(9, 10);
		MainActivity main = startApp();
		ShadowDialog.getLatestDialog().findViewById(IdResources.rate_it).performClick();
		assertEquals("market://details?id=zw.co.mobility.cvpeople", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void remindMeLaterOnlyClosesAndNoThanksStopsThePrompt() {
		launched(6, 3);
		startApp();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(IdResources.remind_me).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(prefs().getBoolean("dont_show_again", false));

		// The second start is launch 8, and the prompt returns because Remind me later left the
		// flag unset.
		startApp();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(IdResources.no_thanks).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(prefs().getBoolean("dont_show_again", false));
		assertEquals(8, prefs().getLong("launch_count", 0));
	}

	@Test
	public void tooEarlyOrDeclinedShowsNothing() {
		// Two days is too early even at the seventh launch, though the launch is still counted.
		launched(6, 2);
		startApp();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(7, prefs().getLong("launch_count", 0));

		prefs().edit().putBoolean("dont_show_again", true).commit();
		// Once the prompt is declined, a start neither prompts nor counts, so 20 stays 20.
		launched(20, 30);
		startApp();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(20, prefs().getLong("launch_count", 0));
	}
}
