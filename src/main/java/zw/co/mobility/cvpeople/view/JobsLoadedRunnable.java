package zw.co.mobility.cvpeople.view;

import zw.co.mobility.cvpeople.model.JobCategory;

class JobsLoadedRunnable implements Runnable {

    private final JobListActivity jobListActivity;
    private final JobCategory jobs;

    JobsLoadedRunnable(JobListActivity jobListActivity, JobCategory jobs) {
        this.jobListActivity = jobListActivity;
        this.jobs = jobs;
    }

    @Override
    public void run() {
        jobListActivity.updateJobs(jobs.getItems());
        jobListActivity.showList();
    }

}
