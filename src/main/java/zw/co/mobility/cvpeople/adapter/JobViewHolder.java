package zw.co.mobility.cvpeople.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A simple value holder for the views of a list item, so they need not be looked up again.
 */
class JobViewHolder {

	/**
	 * This is the owning adapter. The views below are looked up once, when the row is inflated.
	 */
	final JobAdapter adapter;

	public TextView idText;
	public TextView titleText;
	public TextView descriptionText;
	public TextView sectorText;
	public TextView locationText;
	public TextView postedText;
	public ImageView icon;

	JobViewHolder(JobAdapter adapter) {
		this.adapter = adapter;
	}
}
