package zw.co.mobility.cvpeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.JobPortalServer;
import zw.co.mobility.advert.AdvertManager;
import zw.co.mobility.cvpeople.tasks.CvPeopleRepository;
import zw.co.mobility.cvpeople.view.CategoryListActivity;
import zw.co.mobility.cvpeople.view.JobListActivity;
import zw.co.mobility.cvpeople.view.JobViewActivity;
import zw.co.mobility.cvpeople.view.MainActivity;

/**
 * Runs the app's screens against the stand-in server, each test with fresh singletons as a new
 * process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestSupport {

	@Before
	public void freshProcess() throws Exception {
		JobPortalServer.start();
		JobPortalServer.down = false;
		JobPortalServer.rewind();
		for (Class<?> singleton : new Class<?>[] { CvPeopleRepository.class, AdvertManager.class }) {
			Field instance = singleton.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	/** Idles the main looper until the condition holds, for ten seconds at most. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** The app's own start: the launcher activity. */
	public static MainActivity startApp() {
		return Robolectric.setupActivity(MainActivity.class);
	}

	/** Opens the screen that the given one has just started, checking it is of that class. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Chooses a country on the main screen's satellite menu, then opens the category list. */
	public static CategoryListActivity browse(MainActivity main, int country) {
		ViewGroup menu = (ViewGroup) main.findViewById(R.id.menu);
		menu.getChildAt(0).performClick();
		menu.getChildAt(1 + country).performClick();
		main.onClick_browseCategories(null);
		return next(main, CategoryListActivity.class);
	}

	/** From the main screen through Zimbabwe's category and job lists to a vacancy, by list positions. */
	public static JobViewActivity openVacancy(MainActivity main, int category, int job) throws InterruptedException {
		JobListActivity jobs = next(tap(browse(main, 0), category), JobListActivity.class);
		return next(tap(jobs, job), JobViewActivity.class);
	}

	/** Waits for a screen's list to fill, then taps a row. */
	public static <T extends Activity> T tap(T screen, int position) throws InterruptedException {
		ListView list = (ListView) screen.findViewById(R.id.list);
		waitFor(() -> list.getAdapter().getCount() > position);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return screen;
	}

	/** The texts of a list's rows, headers included, one line each. */
	public static String rows(ListView list) {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts(list.getAdapter().getView(i, null, list), rows);
			rows.append('\n');
		}
		return rows.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** The account as AccountLinkActivity saves it once linked. */
	public static void linkedAs(String id, String password, String preferredCategory) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("account_linked", true).putString("account_username", id)
				.putString("account_password", password)
				.putString("account_preferred_category", preferredCategory).commit();
	}
}
