/*
 * Shows one vacancy, the repository's selected subcategory, as a header with its news text
 * followed by grouped key-value sections built by showJob. showJob runs at once when the vacancy
 * is flagged. Otherwise a Vacancy delivered through onResult is rendered on the UI thread through
 * JobDetailRunnable. Scrolling slides the action bar away and shows or hides the apply and share
 * floating buttons together. The options menu offers up-navigation to MainActivity, an application
 * sent through ApplyTask with the linked username, and sharing a text summary of the post.
 */
package zw.co.mobility.cvpeople.view;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import zw.co.mobility.advert.AdvertView;
import zw.co.mobility.commons.FontUtils;
import zw.co.mobility.commons.IntentUtils;
import zw.co.mobility.cvpeople.BaseActivity;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.adapter.GroupedAdapter;
import zw.co.mobility.cvpeople.adapter.KeyValueAdapter;
import zw.co.mobility.cvpeople.callbacks.Listener;
import zw.co.mobility.cvpeople.model.DetailItem;
import zw.co.mobility.cvpeople.model.Vacancy;
import zw.co.mobility.cvpeople.tasks.CvPeopleRepository;

public class JobViewActivity extends BaseActivity implements ObservableScrollViewCallbacks,
    Listener {

	private ObservableListView summaryList;
	private GroupedAdapter adapter;
	Vacancy job;
	private CvPeopleRepository dataManager;
	private TextView titleView;

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		// Zero marks the root's top padding as not yet read, so it is captured on the first
		// scroll.
		if (rootPaddingTop == 0)
			rootPaddingTop = findViewById(R.id.root).getPaddingTop();

		// Example: with a bar 56 px tall, scrollY 100 clamps the offset to 56 and sets fabVisible
		// to false. scrollY 10 gives offset 10 and sets fabVisible to true. At exactly 56 the flag
		// keeps its previous value.
		int maxScrollY = getActionBar().getHeight();
		int newScrollY;

		// hide the action bar by as much as the list has scrolled, up to its height
		if (scrollY > maxScrollY) {
			fabVisible = false;
			newScrollY = maxScrollY;
		} else if (scrollY < maxScrollY) {
			fabVisible = true;
			newScrollY = scrollY;
		} else {
			newScrollY = maxScrollY;
		}
		if (getActionBar().getHideOffset() != newScrollY) {
			getActionBar().setHideOffset(newScrollY);
			findViewById(R.id.root).setPadding(0, rootPaddingTop - newScrollY, 0, 0);
		}

		// The buttons appear when fabVisible is false, that is once the list has scrolled past the
		// bar height, and disappear when scrolled back under it.
		if (!fabVisible) {
			// applyFab's state decides for both buttons, since in this class they are always shown
			// and hidden as a pair.
			if (!applyFab.isVisible()) {
				applyFab.show(true);
				shareFab.show(true);
			}
		} else {
			if (applyFab.isVisible()) {
				shareFab.hide(true);
				applyFab.hide(true);
			}
		}
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
	}

	@Override
	public void onResult(Object newJob) {
		final Vacancy model = (Vacancy) newJob;
		postJob(model);
	}

	@Override
	public void onFailure(String message) {
		runOnUiThread(new JobViewFailedRunnable(this));
	}

	public void showJob(Vacancy model) {
		// Clearing first lets showJob run again, as after onCreate and then onResult, without
		// duplicating sections.
		adapter.clearSections();
		final ArrayList<DetailItem> items = new ArrayList<DetailItem>();
		items.add(new DetailItem("Reporting To", model.getReportingTo()));
		items.add(new DetailItem("Supervision Of", model.getSupervisionOf()));
		items.add(new DetailItem("Interacts With", model.getInteractsWith()));
		adapter.addSection(("Reporting Structure").toUpperCase(), new KeyValueAdapter(this, items));

		// Duties get a section only when the list is non-empty, and each duty uses an empty key.
		// The other sections are always added, even when their values are empty.
		if (model.getDuties().size() > 0) {
			final ArrayList<DetailItem> duties = new ArrayList<DetailItem>();
			// Unchecked cast: each duty element must be a String or the loop throws
			// ClassCastException.
			for (final String summaryItem : (List<String>) model.getDuties()) {
				duties.add(new DetailItem("", summaryItem));
			}
			adapter.addSection("Duties".toUpperCase(), new KeyValueAdapter(this, duties));
		}

		final ArrayList<DetailItem> specs = new ArrayList<DetailItem>();
		specs.add(new DetailItem("Experience", model.getYearsExperience()));
		specs.add(new DetailItem("Education Level", model.getQualificationLevel()));
		specs.add(new DetailItem("Qualifications", model.getQualifications()));
		specs.add(new DetailItem("Software", model.getComputerLiteracy()));
		specs.add(new DetailItem("Equipment", model.getEquipment()));
		specs.add(new DetailItem("Knowledge Of", model.getKnowledgeOf()));
		specs.add(new DetailItem("Skills To", model.getSkillsTo()));
		specs.add(new DetailItem("Ability To", model.getAbilityTo()));
		specs.add(new DetailItem("Personality", model.getPersonality()));
		adapter.addSection("Candidate Specification".toUpperCase(), new KeyValueAdapter(this, specs));

		final ArrayList<DetailItem> org = new ArrayList<DetailItem>();
		org.add(new DetailItem("Industry", model.getSector()));
		org.add(new DetailItem("Culture", model.getCulture()));
		org.add(new DetailItem("Gender", model.getGender()));
		org.add(new DetailItem("Age", model.getAgeProfile()));
		adapter.addSection(("Organisation").toUpperCase(), new KeyValueAdapter(this, org));

		final ArrayList<DetailItem> tc = new ArrayList<DetailItem>();
		tc.add(new DetailItem("Employment", model.getPayPeriod()));
		tc.add(new DetailItem("Location", model.getLocation()));
		tc.add(new DetailItem("Remuneration", model.getRemuneration()));
		adapter.addSection("Terms and Conditions".toUpperCase(), new KeyValueAdapter(this, tc));

		final ArrayList<DetailItem> summaryItems = new ArrayList<DetailItem>();
		summaryItems.add(new DetailItem("Number of Hits", model.getApplicationsCount()));
		summaryItems.add(new DetailItem("Short Listed", model.getShortlistedCount()));
		summaryItems.add(new DetailItem("Interviewed", model.getInterviewedCount()));
		// A progress value of 40 is shown as "40%".
		summaryItems.add(new DetailItem("Progress", model.getProgress() + "%"));
		adapter.addSection(("Recruitment Statistics").toUpperCase(), new KeyValueAdapter(this, summaryItems));

		// The adapter is notified once after all sections are added, so the list redraws a single
		// time.
		adapter.notifyDataSetChanged();
		summaryList.invalidate();
	}

	@Override
	public void onDownMotionEvent() {
	}

	public void postJob(Vacancy model) {
		runOnUiThread(new JobDetailRunnable(this, model));
	}

	private FloatingActionButton applyFab;
	private FloatingActionButton shareFab;
	Boolean fabVisible = true;

	private AdvertView advertView;

	private int rootPaddingTop=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_view);

		applyFab = (FloatingActionButton) findViewById(R.id.fab);
		shareFab = (FloatingActionButton) findViewById(R.id.share);
		titleView = (TextView) findViewById(R.id.title);
		summaryList = (ObservableListView) findViewById(R.id.summary);
		summaryList.setScrollViewCallbacks(this);
		// hide(false) skips the animation, so the buttons start hidden without a visible
		// transition.
		applyFab.hide(false);
		applyFab.setOnClickListener(new ApplyClickListener(this));
		shareFab.hide(false);
		shareFab.setOnClickListener(new ShareJobClickListener(this));

		adapter = new JobViewSubHeaderAdapter(this);

		dataManager = CvPeopleRepository.getInstance();
		dataManager.addSubcategoryListener(this);

		// A subcategory must already be selected in the repository; a null here throws on getPost.
		job = dataManager.getSelectedSubcategory();

		titleView.setText(job.getPost());
		View headerView = getLayoutInflater().inflate(R.layout.job_list_header_view, null);
		TextView summaryView = (TextView) headerView.findViewById(R.id.summary);
		summaryView.setText(job.getNews());
		// The header is added before setAdapter, which older ListView versions require.
		summaryList.addHeaderView(headerView);
		summaryList.setAdapter(adapter);
		// Flagged vacancies are rendered at once from the selected model; the others wait for
		// onResult.
		if (job.isFlagged())
			showJob(job);

		//prep advert view
		advertView = (AdvertView) findViewById(R.id.advert);
		advertView.load();
		FontUtils.applyFonts(this, "fonts/Roboto-Bold.ttf", "fonts/Roboto-Regular.ttf", "fonts/Roboto-Bold.ttf");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.job_view_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		dataManager.removeSubcategoryListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			final Intent upIntent = new Intent(this, MainActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity and closes the
			// activities above it; the "back" extra is set to true on that intent.
			upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			upIntent.putExtra("back", true);
			startActivity(upIntent);
			return true;
		case R.id.menu_item_apply:
			// A stored username is the sign of a linked account; without one, the user is told to
			// link first and no request is made.
			String accountKey = PreferenceManager.getDefaultSharedPreferences(this).getString("account_username", null);
			if (accountKey == null) {
				Toast.makeText(this, "Please link your account before you make applications", Toast.LENGTH_LONG).show();
			} else {
				final ApplyTask applyTask = new ApplyTask(this);
				// ApplyTask receives the vacancy id first and the username second.
				applyTask.execute(new String[] { job.getVacancyId(), accountKey });
			}

			return true;
		case R.id.menu_item_share:
			// The shared text is built from the post title, the news text, and a reference number
			// with a page for the vacancy id.
			final String shareStr = job.getPost() + ":\n" + job.getNews() + ".\nREF# " + job.getVacancyId()
			    + " on http://www.vacancies.example/vacancy/view/" + job.getVacancyId();
			IntentUtils.share(this, "Check out this job", shareStr);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		advertView.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		advertView.resume();
		// Redraws on resume so data changed while paused is shown.
		adapter.notifyDataSetChanged();
		summaryList.invalidate();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The current vacancy is saved under the key "jobs".
		outState.putSerializable("jobs", job);
	}

}
