/*
 * Runs each of the five loaders on the test thread with anonymous subclasses whose callbacks
 * append a label to one shared list. It then compares that list with the expected order, first
 * against the test server as it is and then with JobPortalServer.down set. The last two tests
 * drive the CvPeopleRepository singleton. One switches category while the first category's jobs
 * are still loading; the other selects an alias that matches no category.
 */
package zw.co.mobility.cvpeople.tasks;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import stubs.JobPortalServer;
import zw.co.mobility.cvpeople.ScreenTestSupport;
import zw.co.mobility.cvpeople.model.JobCategory;
import zw.co.mobility.cvpeople.model.MenuItem2;
import zw.co.mobility.cvpeople.model.Vacancy;

/**
 * Each loader, run as the repository runs it, reaches its failure callback and never its result
 * when the request fails or the answer lacks a key; a category's jobs reach that category.
 */
public class LoaderFailureTest extends ScreenTestSupport {

	/**
	 * Shared by every callback; the assertions right after runAll rely on each run() having
	 * reached its callback before returning, so the labels come in call order.
	 */
	private final List<String> calls = new ArrayList<String>();

	private void runAll() {
		new CategoryListTask(0) {
			public void onLoaded(Vector vector) { calls.add("categories"); }
			public void onFailed() { calls.add("categories failed"); }
		}.run();
		new JobListLoader(0, "legal") {
			public void onJobsLoaded(Vector jobs) { calls.add("jobs"); }
			public void onError() { calls.add("jobs failed"); }
		}.run();
		new VacancyLoader("9999") {
			public void onVacancyLoaded(Vacancy vacancy) { calls.add("vacancy"); }
			public void onError() { calls.add("vacancy failed"); }
		}.run();
		new ProfileTask("tendai", "wrong") {
			public void onLoaded(MenuItem2 menuItem) { calls.add("profile"); }
			public void onFailed() { calls.add("profile failed"); }
		}.run();
		new ForwardTask("amina", "secret2", "hr@firm.example") {
			public void onMessage(String message) { calls.add("forward"); }
			public void onFailed() { calls.add("forward failed"); }
		}.run();
	}

	@Test
	public void failedRequestsAndMissingKeysReachTheFailureCallbacks() {
		runAll();
		// an unknown vacancy and a wrong password are refused; a forward without CV lacks "message"
		assertEquals("[categories, jobs, vacancy failed, profile failed, forward failed]", calls.toString());

		calls.clear();
		// With the server down every request fails, so even the categories and jobs that succeeded
		// above now report failure.
		JobPortalServer.down = true;
		runAll();
		assertEquals("[categories failed, jobs failed, vacancy failed, profile failed, forward failed]", calls.toString());
	}

	@Test
	public void jobsGoToTheCategoryThatAskedWhenAnotherWasSelectedMeanwhile() throws Exception {
		CvPeopleRepository repository = CvPeopleRepository.getInstance();
		repository.setCountryId(0);
		// Its jobs load in the background, and by the time they arrive the selection has moved to
		// legal; the two jobs must still land in the kept reference while legal stays empty.
		repository.selectCategory("information-technology-telecommunications");
		JobCategory asked = repository.getSelectedCategory();
		repository.selectCategory("legal");
		waitFor(() -> asked.getItems().size() == 2);
		assertEquals(0, ((JobCategory) repository.categoryList.get(repository.categoryIndex)).getItems().size());
	}

	@Test
	public void anUnknownAliasKeepsTheSelectedCategory() {
		CvPeopleRepository repository = CvPeopleRepository.getInstance();
		repository.selectCategory("legal");
		repository.selectCategory("no-such-category");
		assertEquals("legal", repository.getSelectedCategory().getCode());
	}
}
