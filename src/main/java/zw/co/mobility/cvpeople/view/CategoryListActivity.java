/*
 * Shows the job-category list loaded through the shared CvPeopleRepository, beneath an action-bar
 * drop-down of four countries. On a fresh start it shows the progress bar and asks the repository
 * to refresh categories. The repository answers through onResult or onFailure, and each answer is
 * handed to a runnable run on the UI thread. Scrolling the list slides the action bar up and
 * reduces the root's top padding by the same amount. The activity stays registered as a categories
 * listener from onCreate until onDestroy. An advert view is loaded in onCreate and paused and
 * resumed with the activity.
 */
package zw.co.mobility.cvpeople.view;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.util.Vector;

import zw.co.mobility.advert.AdvertView;
import zw.co.mobility.commons.FontUtils;
import zw.co.mobility.cvpeople.BaseActivity;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.adapter.CategoryAdapter;
import zw.co.mobility.cvpeople.callbacks.Listener;
import zw.co.mobility.cvpeople.tasks.CvPeopleRepository;

public class CategoryListActivity extends BaseActivity implements
ObservableScrollViewCallbacks,Listener {

	CvPeopleRepository dataManager;

	/**
	 * The array index is the drop-down position, and the repository's country id is used directly
	 * as that position, so it must lie between 0 and 3.
	 */
	String[] countries = new String[] { "Zimbabwe", "Tanzania", "Uganda", "Zambia" };
	private ObservableListView listView;
	private ProgressBar progressBar;
	private EditText filterField;
	private CategoryAdapter adapter;
	AdapterView.OnItemClickListener itemClickListener = new CategoryItemClickListener(this);
	private Vector categories;
	private int shortAnimTime;
	private AdvertView advertView;

	/**
	 * showList and showProgress each make one of the list and progress bar visible and remove the
	 * other from layout.
	 */
	@SuppressLint("NewApi")
	final void showList() {
		listView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	@SuppressLint("NewApi")
	final void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	private int rootPaddingTop = 0;

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
  	// Zero doubles as "not read yet", so a root whose real top padding is zero is simply read
  	// again on each scroll.
  	if(rootPaddingTop==0)
  		rootPaddingTop=findViewById(R.id.root).getPaddingTop();
      // With an action bar 56 px tall, scrollY 20 hides 20 px of the bar and sets the padding to
      // rootPaddingTop minus 20. scrollY 300 is clamped to 56, so the bar is fully hidden.
      int maxScrollY = getActionBar().getHeight();
      int newScrollY;

      // hide the action bar by as much as the list has scrolled, up to its height
      if(scrollY>maxScrollY){
      	newScrollY=maxScrollY;
      }
      else if(scrollY<maxScrollY){
      	newScrollY=scrollY;
      }
      else{
      	newScrollY=maxScrollY;
      }
      // The bar and the padding are touched only when the offset changes, which avoids a relayout
      // on every scroll event.
      if(getActionBar().getHideOffset()!=newScrollY){
	      getActionBar().setHideOffset(newScrollY);
	      findViewById(R.id.root).setPadding(0, rootPaddingTop-newScrollY, 0, 0);
      }
  }

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
	}

	@Override
	public void onResult(Object newCategories) {
	// The repository result must be a Vector; it goes to postCategories so the adapter is updated
	// on the UI thread.
	postCategories((Vector) newCategories);
	}
	
	public void updateCategories(Vector newCategories){
	// A null result leaves the current list unchanged.
	if(newCategories!=null){
	adapter.setCategories(newCategories);
	adapter.notifyDataSetChanged();
	listView.invalidate();
	}
	}
	
	@Override
	public void onFailure(String message) {
	runOnUiThread(new CategoriesFailedRunnable(this));
	}
	
	public void postCategories(Vector newCategories){
	// populate listview
	runOnUiThread(new CategoriesLoadedRunnable(this, newCategories));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_list);
		
		progressBar = (ProgressBar) findViewById(R.id.progress);
		filterField = (EditText) findViewById(R.id.filter);
		listView = (ObservableListView) findViewById(R.id.list);
		listView.setScrollViewCallbacks(this);
		// The adapter starts with an empty Vector so the list can be bound before any data
		// arrives.
		adapter = new CategoryAdapter(this, new Vector());
		listView.setAdapter(adapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(itemClickListener);

		dataManager = CvPeopleRepository.getInstance();
		dataManager.addCategoriesListener(this);
		// The list stays hidden until categories are shown.
		listView.setVisibility(View.GONE);
		
		// Retrieve and cache the system's default "short" animation time.
		shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

		// Only a fresh start triggers a refresh; on recreation the categories saved by
		// onSaveInstanceState are read back instead.
		if (savedInstanceState == null) {
			showProgress();
			dataManager.refreshCategories();
		} else {
			categories = (Vector) savedInstanceState.getSerializable("categories");
		}

		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getBaseContext(),
		    android.R.layout.simple_spinner_dropdown_item, countries);

		//enable drop down (list navigation mode)
	    getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
	    //set up the drop down
	    CategoryNavigationListener categoryNavigationListener=new CategoryNavigationListener(this);
		// Picking a country in the drop-down is handled by CategoryNavigationListener, which
		// receives this activity.
		getActionBar().setListNavigationCallbacks(spinnerArrayAdapter, categoryNavigationListener);
		getActionBar().setSelectedNavigationItem(dataManager.getCountryId());
		
		//prep advert view
		advertView = (AdvertView) findViewById(R.id.advert);
		advertView.load();
		FontUtils.applyFonts(this, "fonts/Roboto-Bold.ttf", "fonts/Roboto-Regular.ttf", "fonts/Roboto-Bold.ttf");
	}

	@Override
	protected void onDestroy() {
		// The listener is removed only in onDestroy, so category results can still arrive while
		// the activity is paused.
		dataManager.removeCategoriesListener(this);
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
		// Refreshing on resume shows any change made to the adapter's data while the activity was
		// paused.
		adapter.notifyDataSetChanged();
		listView.invalidate();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("categories", categories);
	}

	@Override
	public void onDownMotionEvent() {
	}

}
