/*
 * Opens a vacancy through openVacancy, whose two numbers pick a category row and a job row, e.g.
 * (1, 0) is Software Developer and (1, 1) Network Engineer. It then checks the sections loaded
 * from the server, the share chooser, and applying. Success shows a progress dialog, toasts and
 * closes; an error reply, a downed portal or no linked account toasts and keeps the screen open.
 */
package zw.co.mobility.cvpeople.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.JobPortalServer;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.ScreenTestSupport;

public class VacancyTest extends ScreenTestSupport {

	@Test
	public void aVacancyShowsEverySectionFromTheServer() throws Exception {
		JobViewActivity vacancy = openVacancy(startApp(), 1, 0);
		assertEquals("Software Developer", ((TextView) vacancy.findViewById(R.id.title)).getText().toString());
		ListView summary = (ListView) vacancy.findViewById(R.id.summary);
		// Sections arrive asynchronously and recruitment statistics are the last, so the wait is
		// on that header.
		waitFor(() -> rows(summary).contains("RECRUITMENT STATISTICS"));
		String rows = rows(summary);
		assertTrue(rows, rows.startsWith("Build the bank's mobile apps|\nREPORTING STRUCTURE|\nReporting To|Head of Department|\n"));
		// Listed items such as duties have an empty first cell, unlike label and value rows.
		assertTrue(rows, rows.contains("DUTIES|\n|Write and test code|\n|Review pull requests|\n|Support releases|\nCANDIDATE SPECIFICATION|\n"));
		assertTrue(rows, rows.contains("ORGANISATION|\nIndustry|Banking|\n"));
		assertTrue(rows, rows.contains("TERMS AND CONDITIONS|\nEmployment|Monthly|\nLocation|Harare|\n"));
		assertTrue(rows, rows.endsWith("RECRUITMENT STATISTICS|\nNumber of Hits|12|\nShort Listed|3|\nInterviewed|1|\nProgress|20%|\n"));
	}

	@Test
	public void theShareMenuItemAndButtonShareThePostSummaryAndReference() throws Exception {
		JobViewActivity vacancy = openVacancy(startApp(), 1, 1);
		shadowOf(vacancy).clickMenuItem(R.id.menu_item_share);
		vacancy.findViewById(R.id.share).performClick();
		// The menu item and the button each start one chooser, so two intents are taken in turn.
		for (int i = 0; i < 2; i++) {
			Intent chooser = shadowOf(vacancy).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
			// The text is the title with a colon, the summary with a full stop, then REF# and the
			// vacancy id.
			assertTrue(text, text.startsWith("Network Engineer:\nRun a national fibre network.\nREF# 1002 on http://www."));
		}
	}

	@Test
	public void applyingPostsTheApplicationAndCloses() throws Exception {
		linkedAs("tendai", "secret1", null);
		JobViewActivity vacancy = openVacancy(startApp(), 0, 0);
		shadowOf(vacancy).clickMenuItem(R.id.menu_item_apply);
		assertEquals("Posting application...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		waitFor(vacancy::isFinishing);
		assertEquals("Your application for Financial Accountant has been received.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anErrorReplyFromTheApplyButtonKeepsTheScreenOpen() throws Exception {
		// An account the server does not know, so the apply request gets an error reply whose
		// message is toasted as is.
		linkedAs("nobody", "none", null);
		JobViewActivity vacancy = openVacancy(startApp(), 2, 0);
		vacancy.findViewById(R.id.fab).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Unknown vacancy or account.", ShadowToast.getTextOfLatestToast());
		assertFalse(vacancy.isFinishing());
	}

	@Test
	public void applyingWithThePortalDownToastsTheErrorAndKeepsTheScreenOpen() throws Exception {
		linkedAs("tendai", "secret1", null);
		JobViewActivity vacancy = openVacancy(startApp(), 0, 0);
		// Set after the vacancy has loaded, so only the apply request fails.
		JobPortalServer.down = true;
		shadowOf(vacancy).clickMenuItem(R.id.menu_item_apply);
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		// The progress dialog closing marks the end of the failed request.
		waitFor(() -> !progress.isShowing());
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("An Error Occurred"));
		assertFalse(vacancy.isFinishing());
	}

	@Test
	public void applyingWithoutALinkedAccountToasts() throws Exception {
		JobViewActivity vacancy = openVacancy(startApp(), 2, 0);
		// With no linked account the apply item toasts at once, with nothing to wait for.
		shadowOf(vacancy).clickMenuItem(R.id.menu_item_apply);
		assertEquals("Please link your account before you make applications", ShadowToast.getTextOfLatestToast());
		assertFalse(vacancy.isFinishing());
	}
}
