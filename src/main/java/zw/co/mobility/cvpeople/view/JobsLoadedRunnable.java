package zw.co.mobility.cvpeople.view;

import zw.co.mobility.cvpeople.model.JobList;

class JobsLoadedRunnable implements Runnable {

    private final JobListActivity jobListActivity;
    private final JobList jobs;

    JobsLoadedRunnable(JobListActivity jobListActivity, JobList jobs) {
        this.jobListActivity = jobListActivity;
        this.jobs = jobs;
    }

    @Override
    public void run() {
        jobListActivity.updateJobs(jobs.getItems());
        jobListActivity.showList();
    }

}
