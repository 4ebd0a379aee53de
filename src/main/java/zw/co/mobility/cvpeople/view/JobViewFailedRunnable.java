/*
 * Shows a long toast on the job view screen when loading fails. Unlike the list failure handlers,
 * it changes no views.
 */
package zw.co.mobility.cvpeople.view;

import android.widget.Toast;

class JobViewFailedRunnable implements Runnable {

    private final JobViewActivity jobViewActivity;

    JobViewFailedRunnable(JobViewActivity jobViewActivity) {
        this.jobViewActivity = jobViewActivity;
    }

    @Override
    public void run() {
        Toast.makeText(this.jobViewActivity, "Jobs failed to load.",
                Toast.LENGTH_LONG).show();
    }

}
