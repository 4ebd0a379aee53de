/*
 * Hides the job list's progress bar once an animation ends. It uses GONE rather than INVISIBLE, so
 * the bar also gives up its layout space.
 */
package zw.co.mobility.cvpeople.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class JobListAnimationEndListener extends AnimatorListenerAdapter {

    private final JobListActivity jobListActivity;

    JobListAnimationEndListener(JobListActivity jobListActivity) {
        this.jobListActivity = jobListActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        jobListActivity.progressBar.setVisibility(View.GONE);
    }

}
