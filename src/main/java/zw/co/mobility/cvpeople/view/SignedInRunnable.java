/*
 * Rebuilds the main screen for a signed-in account. It applies the account's country, status text
 * and avatar, replaces the drawer's sections with an Account section and an Actions section, then
 * swaps the no-profile panel for the profile list.
 */
package zw.co.mobility.cvpeople.view;

import android.view.View;

import java.util.ArrayList;

import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.adapter.KeyValueAdapter2;
import zw.co.mobility.cvpeople.model.DetailItem;
import zw.co.mobility.cvpeople.model.MenuItem2;

class SignedInRunnable implements Runnable {

    private final MainActivity mainActivity;
    private final MenuItem2 account;

    SignedInRunnable(MainActivity mainActivity, MenuItem2 account) {
        this.mainActivity = mainActivity;
        this.account = account;
    }

    @Override
    public void run() {
        // The account's getCount() value is used as the country id, so it must be between 0 and 3
        // for browseCountry.
        mainActivity.browseCountry(account.getCount());
        mainActivity.signedInText.setText("Signed in as " + account.getCaption());
        if (account.getIcon() == null) {
            mainActivity.avatarImage.setImageResource(R.drawable.full_logo);
        } else {
            mainActivity.avatarImage.setImageDrawable(account.getIcon());
        }
        // Clearing first stops repeated sign-ins from stacking duplicate sections.
        mainActivity.menuAdapter.clearSections();

        ArrayList<DetailItem> details;

        details = new ArrayList<DetailItem>();
        details.add(new DetailItem("Firstnames", account.getCaption()));
        details.add(new DetailItem("Surname", account.getSubtitle()));
        details.add(new DetailItem("Mobile", account.getLink()));
        details.add(new DetailItem("Email", account.getIconUrl()));
        details.add(new DetailItem("Status", account.getBadge()));
        details.add(new DetailItem("Position", account.getLabel()));
        mainActivity.menuAdapter.addSection("Account".toUpperCase(), new KeyValueAdapter2(mainActivity, details));

        details = new ArrayList<DetailItem>();
        // The Actions section is added even when it is empty. It holds the forward entry only when
        // the account is selected, and that entry's text must match what MainMenuItemClickListener
        // checks.
        if (account.isSelected()) {
            details.add(new DetailItem("", "Forward My CV"));
        }
        mainActivity.menuAdapter.addSection("Actions".toUpperCase(), new KeyValueAdapter2(mainActivity, details));

        // A single notifyDataSetChanged after both addSection calls refreshes the list once with
        // the new sections.
        mainActivity.menuAdapter.notifyDataSetChanged();

        mainActivity.noProfilePanel.setVisibility(View.INVISIBLE);
        mainActivity.profileList.setVisibility(View.VISIBLE);
    }

}
