/*
 * Finds the launcher activity by resolving a MAIN/LAUNCHER intent limited to this package, starts
 * the test server, builds that activity through its full lifecycle and dumps the texts in its view
 * tree.
 */
package zw.co.mobility.cvpeople;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.JobPortalServer;

/**
 * The start: runs the manifest's launcher activity as Android would, under Robolectric, and prints
 * what its screen shows. mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		// The resolved class name is loaded by reflection, so the run follows whichever activity
		// the manifest marks as launcher.
		Class<? extends Activity> main = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		JobPortalServer.start();
		Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
		// Lets posted work run before the screen is read.
		ShadowLooper.idleMainLooper();
		System.out.println("== " + activity.getTitle());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden view cuts off its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// An empty text view prints nothing and, having no children, ends the walk there.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("[" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
