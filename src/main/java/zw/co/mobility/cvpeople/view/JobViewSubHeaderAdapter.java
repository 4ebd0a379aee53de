/*
 * Grouped adapter for the job view. Each section header is a TextView inflated from the sub-header
 * layout and given the section's caption.
 */
package zw.co.mobility.cvpeople.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.adapter.GroupedAdapter;

class JobViewSubHeaderAdapter extends GroupedAdapter {

    private final JobViewActivity jobViewActivity;

    JobViewSubHeaderAdapter(JobViewActivity jobViewActivity) {
        this.jobViewActivity = jobViewActivity;
    }

    @Override
    protected View getHeaderView(String caption, int index, View convertView, ViewGroup parent) {
        TextView result = (TextView) convertView;

        // A recycled header view is reused as it is, and a new one is inflated only when none is
        // supplied. The caption is set in both cases.
        if (convertView == null) {
            result = (TextView) jobViewActivity.getLayoutInflater().inflate(R.layout.sub_header_title, null);
        }

        result.setText(caption);

        return result;
    }

    /**
     * Every row reports itself as disabled, so no position in this list can be selected or
     * clicked.
     */
    @Override
    public boolean isEnabled(int position) {
        return (false);
    }

}
