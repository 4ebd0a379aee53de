/*
 * Drives AccountLinkActivity, opened from the main screen's signed-in status text or from its menu
 * item. A successful link stores the linked flag, the credentials and the profile's preferred
 * category in default shared preferences and closes the screen. A refused password toasts,
 * re-enables the button and stores nothing.
 */
package zw.co.mobility.cvpeople.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.ScreenTestSupport;

public class AccountLinkTest extends ScreenTestSupport {

	private AccountLinkActivity openFromStatusText() {
		MainActivity main = startApp();
		main.findViewById(R.id.signed_in).performClick();
		return next(main, AccountLinkActivity.class);
	}

	@Test
	public void linkingSavesTheAccountAndCloses() throws Exception {
		// A Google account registered with Robolectric's AccountManager shadow is what prefills
		// the username field with its name.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("tendai@mail.example", "com.google"));
		AccountLinkActivity link = openFromStatusText();
		EditText username = (EditText) link.findViewById(R.id.username);
		assertEquals("tendai@mail.example", username.getText().toString());

		username.setText("tendai");
		((EditText) link.findViewById(R.id.password)).setText("secret1");
		link.findViewById(R.id.link).performClick();
		waitFor(link::isFinishing);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(link);
		assertTrue(prefs.getBoolean("account_linked", false));
		assertEquals("tendai", prefs.getString("account_username", null));
		assertEquals("secret1", prefs.getString("account_password", null));
		// The test never entered a category, so this value comes from the server's reply for
		// tendai.
		assertEquals("information-technology-telecommunications", prefs.getString("account_preferred_category", null));
	}

	@Test
	public void aWrongPasswordToastsAndEnablesTheButtonAgain() throws Exception {
		AccountLinkActivity link = openFromStatusText();
		((EditText) link.findViewById(R.id.username)).setText("tendai");
		((EditText) link.findViewById(R.id.password)).setText("wrong");
		link.findViewById(R.id.link).performClick();
		// The button stays disabled while the request is in flight, which is why the test then
		// waits on the toast rather than on the button.
		assertFalse(link.linkButton.isEnabled());
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("An error occurred linking your account. Please try again later.", ShadowToast.getTextOfLatestToast());
		assertTrue(link.linkButton.isEnabled());
		assertFalse(link.isFinishing());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(link).getBoolean("account_linked", false));
	}

	@Test
	public void theMenuItemOpensAccountLinkingOnAnyScreen() {
		MainActivity main = startApp();
		// Clicked through the activity shadow, so no view has to be tapped to reach account
		// linking.
		shadowOf(main).clickMenuItem(R.id.menu_item_link_account);
		next(main, AccountLinkActivity.class);
	}
}
