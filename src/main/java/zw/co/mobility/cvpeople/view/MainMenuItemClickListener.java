/*
 * Handles taps in the main drawer list by looking up the tapped item in the activity's menu
 * adapter by index. Only a DetailItem whose value is exactly "Forward My CV" does anything: it
 * opens ForwardCvActivity and closes the drawer.
 */
package zw.co.mobility.cvpeople.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zw.co.mobility.cvpeople.model.DetailItem;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

    private final MainActivity mainActivity;

    MainMenuItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int index, long positionId) {
        final Object obj = mainActivity.menuAdapter.getItem(index);
        // Header rows and other item types are ignored. For a DetailItem, getValue must not return
        // null, because equals is called on the result.
        if (obj instanceof DetailItem) {
            final String value = ((DetailItem) obj).getValue();
            if (!value.equals("Download My CV") && value.equals("Forward My CV")) {
                final Intent intent = new Intent(mainActivity, ForwardCvActivity.class);
                mainActivity.startActivity(intent);
                mainActivity.drawerLayout.closeDrawers();
            }
        }
    }

}
