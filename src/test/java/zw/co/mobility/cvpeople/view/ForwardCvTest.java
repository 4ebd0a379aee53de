/*
 * Signs in as tendai, opens ForwardCvActivity from the last row of the profile drawer, enters a
 * recipient and presses send. A good address toasts the server's message and closes the screen. An
 * empty one is refused, toasts an error and re-enables send.
 */
package zw.co.mobility.cvpeople.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.ScreenTestSupport;

public class ForwardCvTest extends ScreenTestSupport {

	private ForwardCvActivity sendTo(String recipient) throws Exception {
		linkedAs("tendai", "secret1", null);
		MainActivity main = startApp();
		TextView status = (TextView) main.findViewById(R.id.signed_in);
		waitFor(() -> status.getText().toString().startsWith("Signed in as"));
		// For this account, which has a CV, the last drawer row is the forward action.
		int last = main.profileList.getAdapter().getCount() - 1;
		main.profileList.performItemClick(null, last, last);
		ForwardCvActivity forward = next(main, ForwardCvActivity.class);
		((EditText) forward.findViewById(R.id.recipient)).setText(recipient);
		forward.findViewById(R.id.send).performClick();
		// Send is disabled until the reply comes; both outcomes end in a toast, which is what the
		// helper waits for.
		assertFalse(forward.sendButton.isEnabled());
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return forward;
	}

	@Test
	public void forwardingToastsTheServersMessageAndCloses() throws Exception {
		ForwardCvActivity forward = sendTo("hr@firm.example");
		assertEquals("Your CV has been forwarded to hr@firm.example.", ShadowToast.getTextOfLatestToast());
		assertTrue(forward.isFinishing());
	}

	@Test
	public void aRefusedForwardToastsAndEnablesSendAgain() throws Exception {
		ForwardCvActivity forward = sendTo("");
		assertEquals("An error occurred send your CV. Please try again later.", ShadowToast.getTextOfLatestToast());
		assertTrue(forward.sendButton.isEnabled());
		assertFalse(forward.isFinishing());
	}
}
