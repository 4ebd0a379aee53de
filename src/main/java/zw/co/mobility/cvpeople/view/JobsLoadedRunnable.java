/*
 * Passes the items of a freshly loaded JobCategory to the job list screen with updateJobs, then
 * calls showList, in that order.
 */
package zw.co.mobility.cvpeople.view;

import zw.co.mobility.cvpeople.model.JobCategory;

class JobsLoadedRunnable implements Runnable {

    private final JobListActivity jobListActivity;
    private final JobCategory category;

    JobsLoadedRunnable(JobListActivity jobListActivity, JobCategory category) {
        this.jobListActivity = jobListActivity;
        this.category = category;
    }

    @Override
    public void run() {
        jobListActivity.updateJobs(category.getItems());
        jobListActivity.showList();
    }

}
