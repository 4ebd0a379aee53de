/*
 * Runs after a CV is sent: it re-enables the send button, shows the message given at construction
 * as a short toast and then closes the forward screen with finish().
 */
package zw.co.mobility.cvpeople.view;

import android.widget.Toast;

class ForwardCvSuccessRunnable implements Runnable {

    private final String message;
    private final ForwardCvActivity forwardCvActivity;

    ForwardCvSuccessRunnable(ForwardCvActivity forwardCvActivity, String message) {
        this.forwardCvActivity = forwardCvActivity;
        this.message = message;
    }

    @Override
    public void run() {
        forwardCvActivity.sendButton.setEnabled(true);
        Toast.makeText(forwardCvActivity, message, Toast.LENGTH_SHORT).show();
        forwardCvActivity.finish();
    }

}
