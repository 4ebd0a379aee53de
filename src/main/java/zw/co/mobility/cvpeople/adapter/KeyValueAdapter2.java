/*
 * Shows DetailItem key/value pairs as read-only rows inflated from key_value_pair2, with
 * KeyValueViewHolder2 caching each row's key and value views. It holds the caller's List by
 * reference, so changes to it appear once the list view refreshes. Every row is disabled, and an
 * empty key hides the key view so that only the value shows.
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

public class KeyValueAdapter2 extends BaseAdapter {

	private Context context;
	private List pairs;

	public KeyValueAdapter2(Context context, List pairs) {
		this.context = context;
		// Not copied: whatever the caller later adds to or removes from this list is what the
		// adapter reports.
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
		KeyValueViewHolder2 holder;

		// The holder is created and fonts are applied once per inflated row. A recycled row brings
		// its holder back through its tag.
		if (view == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			view = vi.inflate(R.layout.key_value_pair2, null);

			holder = new KeyValueViewHolder2(this);
			holder.key = (TextView) view.findViewById(R.id.key);
			holder.value = (TextView) view.findViewById(R.id.value);
			view.setTag(holder);

			// Load fonts onto the entire layout hierarchy of the current list row view
			FontUtils.applyTypefaces(context, (ViewGroup) view, "fonts/Roboto-Regular.ttf", "fonts/Roboto-Bold.ttf");
		} else {
			holder = (KeyValueViewHolder2) view.getTag();
		}
		DetailItem pair = (DetailItem) getItem(i);
		// Visibility is reset on every bind since a recycled row may have hidden its key for an
		// earlier pair. A null key throws on equals.
		holder.key.setVisibility(pair.getKey().equals("") ? View.GONE : View.VISIBLE);
		holder.key.setText(pair.getKey());
		holder.value.setText(pair.getValue());
		return view;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// No row is enabled, so the list never reports clicks or selection for these rows.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public int getViewTypeCount() {
		// There is one layout, so any row can be recycled for any position.
		return 1;
	}
}
