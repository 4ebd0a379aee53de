/*
 * Runs after a successful account link: it re-enables the link button and then closes the link
 * screen with finish().
 */
package zw.co.mobility.cvpeople.view;

class AccountLinkSuccessRunnable implements Runnable {

    private final AccountLinkActivity accountLinkActivity;

    AccountLinkSuccessRunnable(AccountLinkActivity accountLinkActivity) {
        this.accountLinkActivity = accountLinkActivity;
    }

    @Override
    public void run() {
        accountLinkActivity.linkButton.setEnabled(true);
        accountLinkActivity.finish();
    }

}
