/*
 * Shows a long toast after jobs fail to load, then calls showList so the job list screen shows its
 * list again.
 */
package zw.co.mobility.cvpeople.view;

import android.widget.Toast;

class JobsFailedRunnable implements Runnable {

    private final JobListActivity jobListActivity;

    JobsFailedRunnable(JobListActivity jobListActivity) {
        this.jobListActivity = jobListActivity;
    }

    @Override
    public void run() {
        Toast.makeText(this.jobListActivity, "Jobs failed to load.",
                Toast.LENGTH_LONG).show();
        jobListActivity.showList();
    }

}
