package zw.co.mobility.cvpeople.view;

import zw.co.mobility.cvpeople.model.Job;

class JobDetailRunnable implements Runnable {

    private final JobViewActivity jobViewActivity;
    private final Job job;

    JobDetailRunnable(JobViewActivity jobViewActivity, Job job) {
        this.jobViewActivity = jobViewActivity;
        this.job = job;
    }

    @Override
    public void run() {
        jobViewActivity.showJob(job);
    }

}
