/*
 * Handles the apply button on a job view. It reads the stored account username from default shared
 * preferences and, if one is present, starts an ApplyTask with the job's vacancy id and that
 * username.
 */
package zw.co.mobility.cvpeople.view;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

class ApplyClickListener implements View.OnClickListener {

    private final JobViewActivity jobViewActivity;

    ApplyClickListener(JobViewActivity jobViewActivity) {
        this.jobViewActivity = jobViewActivity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(jobViewActivity);
        String pid = prefs.getString("account_username", null);
        // With no stored username only a long toast is shown, and no request is posted.
        if (pid == null) {
            Toast.makeText(jobViewActivity, "Please link your account before you make applications", Toast.LENGTH_LONG).show();
        } else {
            ApplyTask task = new ApplyTask(jobViewActivity);
            task.execute(new String[] { jobViewActivity.job.getVacancyId(), pid });
        }
    }

}
