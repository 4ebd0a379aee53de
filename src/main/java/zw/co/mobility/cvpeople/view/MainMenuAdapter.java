/*
 * Sectioned adapter for the main drawer list. Each header is a TextView inflated from the
 * sub-header layout and given the section caption, and a recycled view is reused when one is
 * passed in.
 */
package zw.co.mobility.cvpeople.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.adapter.SectionedAdapter;

class MainMenuAdapter extends SectionedAdapter {

    private final MainActivity mainActivity;

    MainMenuAdapter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    protected View getHeaderView(String caption, int index, View convertView, ViewGroup parent) {
        TextView result = (TextView) convertView;

        if (convertView == null) {
            result = (TextView) mainActivity.getLayoutInflater().inflate(R.layout.sub_header_title, null);
        }

        result.setText(caption);

        return result;
    }

    /**
     * Every row reports itself as enabled, unlike in the job view adapter, so taps reach
     * MainMenuItemClickListener.
     */
    @Override
    public boolean isEnabled(int position) {
        return (true);
    }

}
