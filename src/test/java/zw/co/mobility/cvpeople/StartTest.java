/*
 * Starts the main screen with no linked account and checks that the signed-in line shows the
 * action_link_account_by_tapping string. It does not extend ScreenTestSupport, so no server is
 * started.
 */
package zw.co.mobility.cvpeople;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zw.co.mobility.cvpeople.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsTheMainScreen() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals(activity.getString(R.string.action_link_account_by_tapping),
				((TextView) activity.findViewById(R.id.signed_in)).getText().toString());
	}
}
