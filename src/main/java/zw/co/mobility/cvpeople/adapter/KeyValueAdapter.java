/*
 * Shows DetailItem key/value pairs as read-only rows from the key_value_pair layout. It keeps the
 * caller's List itself, not a copy, so changes made to that list appear once the list view
 * refreshes. Every row is disabled, and a pair with an empty key shows only its value.
 */
package zw.co.mobility.cvpeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zw.co.mobility.commons.FontUtils;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.model.DetailItem;

public class KeyValueAdapter extends BaseAdapter {

	private Context context;
	private List pairs;

	public KeyValueAdapter(Context context, List pairs) {
		this.context = context;
		// The list is kept by reference, so changes by the caller show up on the next refresh.
		this.pairs = pairs;
	}

	@Override
	public int getCount() {
		return pairs.size();
	}

	@Override
	public Object getItem(int i) {
		return pairs.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewgroup) {
		View view = convertView;
		KeyValueViewHolder holder;

		// Only a newly inflated row gets a holder and fonts; a recycled row reuses the holder
		// stored in its tag.
		if (view == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			view = vi.inflate(R.layout.key_value_pair, null);

			holder = new KeyValueViewHolder(this);
			holder.key = (TextView) view.findViewById(R.id.key);
			holder.value = (TextView) view.findViewById(R.id.value);
			view.setTag(holder);

			// Load fonts onto the entire layout hierarchy of the current list row view
			FontUtils.applyTypefaces(context, (ViewGroup) view, "fonts/Roboto-Regular.ttf", "fonts/Roboto-Bold.ttf");
		} else {
			holder = (KeyValueViewHolder) view.getTag();
		}
		DetailItem pair = (DetailItem) getItem(i);
		// The key view is hidden with GONE for an empty key and shown again otherwise, because a
		// recycled row keeps its last visibility. A null key throws on equals.
		holder.key.setVisibility(pair.getKey().equals("") ? View.GONE : View.VISIBLE);
		holder.key.setText(pair.getKey());
		holder.value.setText(pair.getValue());
		return view;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Together with isEnabled returning false for every position, this makes every row
		// non-clickable.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public int getViewTypeCount() {
		// A single view type lets any row be recycled for any pair.
		return 1;
	}
}
