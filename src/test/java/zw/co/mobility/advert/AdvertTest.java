/*
 * Robolectric tests of the advert flow against the test server: an image advert replaced by a text
 * one after expiry, tap handling with the click beacon, the special link schemes, and a retry
 * queued when there is no network. Each test starts with fresh singletons from ScreenTestSupport.
 * Background loads are awaited with waitFor, which idles the main looper so that posted view
 * updates run.
 */
package zw.co.mobility.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.JobPortalServer;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.ScreenTestSupport;
import zw.co.mobility.cvpeople.view.CategoryListActivity;

public class AdvertTest extends ScreenTestSupport {

	@Test
	public void theCategoryListShowsAnImageAdvertThenTheNextWhenItExpiresWhichOpensItsLinkAndSendsTheClick() throws Exception {
		CategoryListActivity categories = browse(startApp(), 0);
		AdvertView advert = (AdvertView) categories.findViewById(R.id.advert);
		ImageView image = (ImageView) advert.findViewById(ViewIds.image);
		TextView text = (TextView) advert.findViewById(ViewIds.text);
		// The image arrives from a background load and is posted to the view, so the test polls
		// instead of asserting at once.
		waitFor(() -> image.getDrawable() != null);
		assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		assertEquals("", text.getText().toString());
		assertEquals(View.VISIBLE, advert.getVisibility());
		assertEquals(50, AdvertManager.getInstance(categories).currentAdvert.getHeight());

		// Advancing the main looper clock by a minute lets the scheduled refresh run, which loads
		// the next advert, a text one.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		waitFor(() -> text.getText().length() > 0);
		assertEquals("Advertise your vacancies here (jobs-android)", text.getText().toString());
		// The text advert's null drawable clears the image left by the previous advert.
		assertNull(image.getDrawable());

		advert.performClick();
		Intent opened = shadowOf(categories).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://www.jobportal.example/advertise", opened.getDataString());
		// The click report goes out from ClickTask off the main thread, so the server's click log
		// is polled.
		waitFor(() -> JobPortalServer.clicks().contains("jobs-android/ad-1"));

		// pause and resume only remove the view from, and re-add it to, the manager's listener
		// collection.
		advert.pause();
		assertFalse(AdvertManager.getInstance(categories).listeners.contains(advert));
		advert.resume();
		assertTrue(AdvertManager.getInstance(categories).listeners.contains(advert));
	}

	private static Advert linkedTo(String href) {
		Advert advert = new Advert();
		advert.setHref(href);
		return advert;
	}

	@Test
	public void linksOfEveryKindOpenTheirActivity() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		AdvertManager manager = AdvertManager.getInstance(activity);

		// A tel: link opens the dialler, and granting CALL_PHONE below still yields a dial intent
		// rather than a call.
		manager.openAdvertLink(activity, linkedTo("tel:+263000000001"));
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+263000000001", dial.getDataString());
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		manager.openAdvertLink(activity, linkedTo("tel:+263000000001"));
		assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

		// The share template's @pkg and @url are filled with the package name and the app's store
		// page, and the send intent is wrapped in a chooser.
		manager.openAdvertLink(activity, linkedTo("share:Get @pkg at @url"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String pkg = activity.getPackageName();
		assertEquals("Get " + pkg + " at http://play.google.com/store/apps/details?id=" + pkg,
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

		// Each name=url pair of the donate query becomes one entry, and item 1 is the second pair.
		manager.openAdvertLink(activity, linkedTo("donate:?Card=https://pay.example/card&Bank=https://bank.example/b"));
		AlertDialog donate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Donate via", shadowOf(donate).getTitle().toString());
		shadowOf(donate).clickOnItem(1);
		assertEquals("https://bank.example/b", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void aMissingNetworkRetriesLater() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		AdvertManager manager = AdvertManager.getInstance(app);
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the load cannot start, so the current advert keeps no id and a
		// retry is posted to the main looper.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		manager.getAdvert("jobs");
		assertNull(manager.currentAdvert.getId());
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

		// Idling the looper runs the retry, which loads the next advert from the server.
		waitFor(() -> "ad-2".equals(manager.currentAdvert.getId()));
	}
}
