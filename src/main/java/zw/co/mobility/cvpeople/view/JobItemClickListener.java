/*
 * Opens the detail screen for a tapped job. The tapped position is stored as the subcategory index
 * in the data manager before JobViewActivity starts, so the index is set when the new screen is
 * created.
 */
package zw.co.mobility.cvpeople.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class JobItemClickListener implements AdapterView.OnItemClickListener {

    private final JobListActivity jobListActivity;

    JobItemClickListener(JobListActivity jobListActivity) {
        this.jobListActivity = jobListActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        jobListActivity.dataManager.setSubcategoryIndex(position);
        final Intent intent = new Intent(jobListActivity.getApplicationContext(), JobViewActivity.class);
        jobListActivity.startActivity(intent);
    }

}
