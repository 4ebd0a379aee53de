/*
 * Click listener on the main screen's signed-in text. Every tap opens AccountLinkActivity, whether
 * or not an account is already linked.
 */
package zw.co.mobility.cvpeople.view;

import android.content.Intent;
import android.view.View;

class OpenAccountLinkClickListener implements View.OnClickListener {

    private final MainActivity mainActivity;

    OpenAccountLinkClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(mainActivity, AccountLinkActivity.class);
        mainActivity.startActivity(intent);
    }

}
