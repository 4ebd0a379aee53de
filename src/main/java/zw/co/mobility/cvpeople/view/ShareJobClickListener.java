/*
 * Shares the current job through IntentUtils with a fixed subject. The body joins the post, a
 * colon and newline, the news, a full stop and newline, then REF# with the vacancy id and the site
 * address.
 */
package zw.co.mobility.cvpeople.view;

import android.view.View;

import zw.co.mobility.commons.IntentUtils;

class ShareJobClickListener implements View.OnClickListener {

    private final JobViewActivity jobViewActivity;

    ShareJobClickListener(JobViewActivity jobViewActivity) {
        this.jobViewActivity = jobViewActivity;
    }

    @Override
    public void onClick(View view) {
        IntentUtils.share(
                jobViewActivity,
                "Check out this job",
                jobViewActivity.job.getPost() + ":\n" + jobViewActivity.job.getNews()
                        + ".\nREF# " + jobViewActivity.job.getVacancyId() + " on http://www.jobportal.example"
        );
    }

}
