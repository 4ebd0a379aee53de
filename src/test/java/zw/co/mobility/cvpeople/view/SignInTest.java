/*
 * Saves a linked account with linkedAs and starts the app, which signs in on its own. A good
 * password shows the profile's name and fills the drawer with profile rows. A wrong one shows the
 * failure text and the no-profile panel, and a main screen destroyed earlier keeps its default
 * status text.
 */
package zw.co.mobility.cvpeople.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.ScreenTestSupport;

public class SignInTest extends ScreenTestSupport {

	@Test
	public void aLinkedAccountSignsInOnStart() throws Exception {
		linkedAs("amina", "secret2", null);
		MainActivity main = startApp();
		TextView status = (TextView) main.findViewById(R.id.signed_in);
		waitFor(() -> status.getText().toString().startsWith("Signed in as"));

		assertEquals("Signed in as Amina", status.getText().toString());
		assertEquals("Browsing Uganda", ((TextView) main.findViewById(R.id.active_country)).getText().toString());
		assertEquals(View.VISIBLE, main.profileList.getVisibility());
		String drawer = rows(main.profileList);
		assertTrue(drawer, drawer.startsWith("ACCOUNT|\nFirstnames|Amina|\nSurname|Nakato|"));
		// Each section header is a row of its own, so a trailing ACTIONS row with nothing after it
		// means no actions.
		assertTrue("an account without a CV has no actions: " + drawer, drawer.endsWith("\nACTIONS|\n"));
	}

	@Test
	public void aClosedMainScreenIsNoLongerToldOfSignIns() throws Exception {
		ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
		// Destroyed before the account is linked, so the later sign-in must leave its status text
		// untouched.
		closed.pause().stop().destroy();
		linkedAs("tendai", "secret1", null);
		TextView status = (TextView) startApp().findViewById(R.id.signed_in);
		waitFor(() -> status.getText().toString().startsWith("Signed in as"));
		assertEquals("Link your account by tapping here", ((TextView) closed.get().findViewById(R.id.signed_in)).getText().toString());
	}

	@Test
	public void aFailingSignInSaysSo() throws Exception {
		linkedAs("amina", "wrong", null);
		MainActivity main = startApp();
		TextView status = (TextView) main.findViewById(R.id.signed_in);
		waitFor(() -> status.getText().toString().startsWith("Signed in failed."));
		assertEquals(View.VISIBLE, main.noProfilePanel.getVisibility());
	}
}
