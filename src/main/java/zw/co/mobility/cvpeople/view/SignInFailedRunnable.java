/*
 * Shows a failed sign-in on the main screen: the failure message is appended to the status text,
 * the no-profile panel appears and the profile list is hidden.
 */
package zw.co.mobility.cvpeople.view;

import android.view.View;

class SignInFailedRunnable implements Runnable {

    private final MainActivity mainActivity;
    private final String message;

    SignInFailedRunnable(MainActivity mainActivity, String message) {
        this.mainActivity = mainActivity;
        this.message = message;
    }

    @Override
    public void run() {
        mainActivity.signedInText.setText("Signed in failed. " + message);
        mainActivity.noProfilePanel.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list's layout space, unlike GONE.
        mainActivity.profileList.setVisibility(View.INVISIBLE);
    }

}
