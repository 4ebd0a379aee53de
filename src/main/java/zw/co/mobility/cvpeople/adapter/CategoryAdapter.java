package zw.co.mobility.cvpeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

import zw.co.mobility.commons.FontUtils;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.model.JobCategory;

/**
 * Shows the caller's Vector directly rather than a copy.
 */
public class CategoryAdapter extends BaseAdapter {

	private Context context;
	private Vector categories;

	public CategoryAdapter(Context context, Vector categories) {
		this.context = context;
		this.categories = categories;
	}

	public void setCategories(Vector categories) {
		// Clears the Vector passed to the constructor, so the caller's collection changes too; the
		// new list is read from a copy, so that Vector itself may be passed.
		// Each element must be a JobCategory or the cast throws.
		categories = new Vector(categories);
		this.categories.clear();
		for (int i = 0; i < categories.size(); i++) {
			this.categories.add((JobCategory) categories.elementAt(i));
		}
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int i) {
		return categories.elementAt(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		CategoryViewHolder holder;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.list_item_category, null);
		}
		// A recycled row may have no holder yet. Reading the tag separately from inflation builds
		// the holder at most once per row view.
		holder = (CategoryViewHolder) view.getTag();
		if (holder == null) {
			holder = new CategoryViewHolder(this);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.description = (TextView) view.findViewById(R.id.description);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			view.setTag(holder);

			// Load fonts onto the entire layout hierarchy of the current list row view
			FontUtils.applyTypefaces(context, (ViewGroup) view, "fonts/Roboto-Regular.ttf", "fonts/Roboto-Bold.ttf");
		}
		JobCategory c = (JobCategory) categories.get(position);
		holder.title.setText(c.getName());
		holder.icon.setVisibility(c.isExpanded() ? View.VISIBLE : View.GONE);
		
		// The count picks the plural form and also fills the number in, e.g. 1 gives the singular
		// text and 5 the plural.
		String desc = context.getResources().getQuantityString(R.plurals.jobs, c.getCount(), c.getCount());
		holder.description.setText(desc);
		return view;
	}

}
