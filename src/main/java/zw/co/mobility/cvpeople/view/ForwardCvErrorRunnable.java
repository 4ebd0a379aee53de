/*
 * Runs after sending a CV fails: it re-enables the send button so the user can try again and shows
 * a short error toast on the forward screen.
 */
package zw.co.mobility.cvpeople.view;

import android.widget.Toast;

class ForwardCvErrorRunnable implements Runnable {

    private final ForwardCvActivity forwardCvActivity;

    ForwardCvErrorRunnable(ForwardCvActivity forwardCvActivity) {
        this.forwardCvActivity = forwardCvActivity;
    }

    @Override
    public void run() {
        forwardCvActivity.sendButton.setEnabled(true);
        Toast.makeText(forwardCvActivity, "An error occurred send your CV. Please try again later.",
                Toast.LENGTH_SHORT).show();
    }

}
