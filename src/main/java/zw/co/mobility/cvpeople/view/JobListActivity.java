/*
 * Lists the jobs of the category currently selected in the shared repository, read synchronously
 * in onCreate, under a title taken from the category name. The activity is registered as a
 * category-selected listener until onDestroy. A JobCategory arriving through onResult, or a
 * failure, is handed to a runnable on the UI thread. showList fades the list in and the progress
 * bar out on Honeycomb and later, and switches them instantly on older versions. Scrolling hides
 * the action bar gradually, and an advert view follows the activity's pause and resume.
 */
package zw.co.mobility.cvpeople.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.util.Vector;

import zw.co.mobility.advert.AdvertView;
import zw.co.mobility.commons.FontUtils;
import zw.co.mobility.cvpeople.BaseActivity;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.adapter.JobAdapter;
import zw.co.mobility.cvpeople.callbacks.Listener;
import zw.co.mobility.cvpeople.model.JobCategory;
import zw.co.mobility.cvpeople.tasks.CvPeopleRepository;

public class JobListActivity extends BaseActivity implements ObservableScrollViewCallbacks, Listener {

	private ObservableListView listView;
	ProgressBar progressBar;
	private EditText filterField;
	private TextView titleView;
	private JobAdapter adapter;
	AdapterView.OnItemClickListener itemClickListener = new JobItemClickListener(this);

	CvPeopleRepository dataManager;
	private JobCategory selectedCategory;
	private Vector jobs;
	private int shortAnimTime;
	private AdvertView advertView;

	@SuppressLint("NewApi")
	final void showList() {
		// View.animate() only exists from Honeycomb onwards, so older devices just swap
		// visibility.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			listView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else {
			// Setting alpha to 0 before making the list visible keeps it from flashing at full
			// opacity before the fade starts.
			listView.setAlpha(0f);
			listView.setVisibility(View.VISIBLE);
			listView.animate().alpha(1f).setDuration(shortAnimTime).setListener(null);
			// The progress bar is only faded to alpha 0 here; anything further at the end of the
			// fade is left to JobListAnimationEndListener.
			progressBar.animate().alpha(0f).setDuration(shortAnimTime).setListener(new JobListAnimationEndListener(this));
		}
	}

	private void showProgress() {
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	private int rootPaddingTop = 0;

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		// The root's original top padding is read on the first scroll; zero means "not read yet".
		if (rootPaddingTop == 0)
			rootPaddingTop = findViewById(R.id.root).getPaddingTop();
		// Example: with a bar 48 px tall, scrollY 30 sets the hide offset to 30 and the padding to
		// rootPaddingTop minus 30. Any scrollY of 48 or more hides the whole bar.
		int maxScrollY = getActionBar().getHeight();
		int newScrollY;

		// hide the action bar by as much as the list has scrolled, up to its height
		if (scrollY > maxScrollY) {
			newScrollY = maxScrollY;
		} else if (scrollY < maxScrollY) {
			newScrollY = scrollY;
		} else {
			newScrollY = maxScrollY;
		}
		// Skipping an unchanged offset avoids a relayout on every scroll event.
		if (getActionBar().getHideOffset() != newScrollY) {
			getActionBar().setHideOffset(newScrollY);
			findViewById(R.id.root).setPadding(0, rootPaddingTop - newScrollY, 0, 0);
		}
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
	}
	
	@Override
	public void onResult(Object newCategory) {
		// A selection result must be a JobCategory; it is shown through a runnable on the UI
		// thread.
		showJobs((JobCategory) newCategory);
	}

	@Override
	public void onFailure(String message) {
		runOnUiThread(new JobsFailedRunnable(this));
	}

	public void updateJobs(Vector newJobs) {
		// Replaces the adapter's data and redraws, so it must run on the UI thread.
		adapter.setJobs(newJobs);
		adapter.notifyDataSetChanged();
		listView.invalidate();
	}

	public void showJobs(JobCategory category) {
		runOnUiThread(new JobsLoadedRunnable(this, category));
	}

	@Override
	public void onDownMotionEvent() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_list);

		progressBar = (ProgressBar) findViewById(R.id.progress);
		titleView = (TextView) findViewById(R.id.title);
		filterField = (EditText) findViewById(R.id.filter);
		listView = (ObservableListView) findViewById(R.id.list);
		listView.setScrollViewCallbacks(this);
		adapter = new JobAdapter(this, new Vector());
		listView.setAdapter(adapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(itemClickListener);

		dataManager = CvPeopleRepository.getInstance();
		dataManager.addCategorySelectedListener(this);
		listView.setVisibility(View.GONE);

		// Retrieve and cache the system's default "short" animation time.
		shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

		// updateJobs below fills the adapter but changes no visibility, so the list stays hidden
		// behind the progress bar until showList runs.
		showProgress();

		// A category must already be selected in the repository; a null here throws when getItems
		// is called.
		selectedCategory = dataManager.getSelectedCategory();
		jobs = selectedCategory.getItems();
		// toUpperCase uses the device's default locale.
		titleView.setText(selectedCategory.getName().toUpperCase());
		updateJobs(jobs);

		//prep advert view
		advertView = (AdvertView) findViewById(R.id.advert);
		advertView.load();
		FontUtils.applyFonts(this, "fonts/Roboto-Bold.ttf", "fonts/Roboto-Regular.ttf", "fonts/Roboto-Bold.ttf");
	}

	@Override
	protected void onDestroy() {
		dataManager.removeCategorySelectedListener(this);
		super.onDestroy();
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
		adapter.notifyDataSetChanged();
		listView.invalidate();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("jobs", jobs);
	}

}
