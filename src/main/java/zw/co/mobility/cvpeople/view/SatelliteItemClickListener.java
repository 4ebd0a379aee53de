package zw.co.mobility.cvpeople.view;

import android.view.ext.l;

class SatelliteItemClickListener implements l {

    private final MainActivity mainActivity;

    SatelliteItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(int index) {
        mainActivity.browseCountry(index);
    }

}
