/*
 * Passes the index of a clicked satellite menu item to MainActivity.browseCountry, which needs it
 * to be between 0 and 3.
 */
package zw.co.mobility.cvpeople.view;

import android.view.ext.SatelliteMenu;

class SatelliteItemClickListener implements SatelliteMenu.SateliteClickedListener {

    private final MainActivity mainActivity;

    SatelliteItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void eventOccured(int index) {
        mainActivity.browseCountry(index);
    }

}
