/*
 * Holds a Vacancy and the job view screen. When run, it passes that vacancy to the screen's
 * showJob method.
 */
package zw.co.mobility.cvpeople.view;

import zw.co.mobility.cvpeople.model.Vacancy;

class JobDetailRunnable implements Runnable {

    private final JobViewActivity jobViewActivity;
    private final Vacancy job;

    JobDetailRunnable(JobViewActivity jobViewActivity, Vacancy job) {
        this.jobViewActivity = jobViewActivity;
        this.job = job;
    }

    @Override
    public void run() {
        jobViewActivity.showJob(job);
    }

}
