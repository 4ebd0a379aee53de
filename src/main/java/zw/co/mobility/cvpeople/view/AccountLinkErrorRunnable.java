/*
 * Runs after a failed account link: it re-enables the link button so the user can try again and
 * shows a short error toast on the link screen.
 */
package zw.co.mobility.cvpeople.view;

import android.widget.Toast;

class AccountLinkErrorRunnable implements Runnable {

    private final AccountLinkActivity accountLinkActivity;

    AccountLinkErrorRunnable(AccountLinkActivity accountLinkActivity) {
        this.accountLinkActivity = accountLinkActivity;
    }

    @Override
    public void run() {
        accountLinkActivity.linkButton.setEnabled(true);
        Toast.makeText(accountLinkActivity, "An error occurred linking your account. Please try again later.",
                Toast.LENGTH_SHORT).show();
    }

}
