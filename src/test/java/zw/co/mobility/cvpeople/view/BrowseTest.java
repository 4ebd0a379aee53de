/*
 * Walks the browse path from the main screen: a country's categories with job counts, a category's
 * jobs, and the preferred-jobs shortcut. JobPortalServer.down makes a load fail, and a toast is
 * expected instead. Loads arrive asynchronously, so each check first waits for the list adapter to
 * reach its expected count.
 */
package zw.co.mobility.cvpeople.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.JobPortalServer;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.ScreenTestSupport;

public class BrowseTest extends ScreenTestSupport {

	private CategoryListActivity browse(int country) {
		return browse(startApp(), country);
	}

	@Test
	public void categoriesOfTheChosenCountryShowWithTheirJobCounts() throws Exception {
		CategoryListActivity categories = browse(0);
		ListView list = (ListView) categories.findViewById(R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 3);
		// Each row here is its texts, each followed by |, one row per line, and the count says 1
		// job or 2 jobs.
		assertEquals("Accountancy / Finance|1 job|\nInformation Technology / Telecommunications|2 jobs|\n"
				+ "Mining / Metals / Minerals / Oil / Gas|1 job|\n", rows(list));

		// Navigation item 2 switches the country to id 2, which reloads the same list with that
		// country's two categories.
		categories.getActionBar().setSelectedNavigationItem(2);
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals(2, categories.dataManager.getCountryId());
		assertEquals("Accountancy / Finance|1 job|\nAgriculture / Animal Husbandry / Forestry|1 job|\n", rows(list));
	}

	@Test
	public void aFailingCategoryLoadToasts() throws Exception {
		JobPortalServer.down = true;
		browse(0);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Job categories failed to load.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCategoryShowsItsJobs() throws Exception {
		// Row 1 is Information Technology / Telecommunications, and the job list shows the
		// category's name in capitals as its title.
		JobListActivity jobs = next(tap(browse(0), 1), JobListActivity.class);
		assertEquals("INFORMATION TECHNOLOGY / TELECOMMUNICATIONS", ((TextView) jobs.findViewById(R.id.title)).getText().toString());
		ListView list = (ListView) jobs.findViewById(R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("1001|Software Developer|Build the bank's mobile apps|Banking|Harare|2026-12-01|\n"
				+ "1002|Network Engineer|Run a national fibre network|Telecommunications|Bulawayo|2026-12-03|\n", rows(list));
	}

	@Test
	public void aFailingJobLoadToasts() throws Exception {
		CategoryListActivity categories = tap(browse(0), 1);
		// Set after the categories have loaded and before the job list opens, so only the jobs
		// request fails.
		JobPortalServer.down = true;
		next(categories, JobListActivity.class);
		waitFor(() -> "Jobs failed to load.".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void preferredJobsOpenTheProfilesCategoryOnceSignedIn() throws Exception {
		linkedAs("tendai", "secret1", "information-technology-telecommunications");
		MainActivity main = startApp();
		TextView status = (TextView) main.findViewById(R.id.signed_in);
		// Waits for sign-in to finish before pressing the shortcut, which is handed a null view.
		waitFor(() -> status.getText().toString().startsWith("Signed in as"));
		main.onClick_browsePreferredJobs(null);
		JobListActivity jobs = next(main, JobListActivity.class);
		assertEquals("INFORMATION TECHNOLOGY / TELECOMMUNICATIONS", ((TextView) jobs.findViewById(R.id.title)).getText().toString());
		ListView list = (ListView) jobs.findViewById(R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 2);
	}

	@Test
	public void preferredJobsWithoutALinkedAccountToast() {
		MainActivity main = startApp();
		main.onClick_browsePreferredJobs(null);
		assertEquals("Please link your account first before using this feature.", ShadowToast.getTextOfLatestToast());
		// Without a linked account the shortcut only toasts and starts no activity.
		assertTrue(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() == null);
	}
}
