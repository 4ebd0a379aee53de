/*
 * Flattens an ordered list of sections, each a caption plus a child adapter, into one list where
 * every section takes a header row followed by its child's rows. Each positional method walks the
 * sections in order, subtracting each section's size until the position falls inside one.
 * Subclasses build the header views and children build their own rows. addSection and
 * clearSections do not call notifyDataSetChanged, so callers must do it.
 */
package zw.co.mobility.cvpeople.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GroupedAdapter extends BaseAdapter {

	protected abstract View getHeaderView(String caption, int index, View convertView, ViewGroup parent);

	private List sections = new ArrayList();

	public void clearSections() {
		sections.clear();
	}

	public void addSection(String caption, Adapter adapter) {
		sections.add(new GroupSection(this, caption, adapter));
	}

	@Override
	public int getCount() {
		int total = 0;
		for (Iterator it = sections.iterator(); it.hasNext();) {
			GroupSection section = (GroupSection) it.next();
			// Each section counts its rows plus one for its header, so an empty child still shows
			// a header: sections of 3 and 0 items give 5.
			total += section.adapter.getCount() + 1;
		}
		return total;
	}

	@Override
	public Object getItem(int i) {
		for (Iterator it = sections.iterator(); it.hasNext();) {
			GroupSection section = (GroupSection) it.next();
			// With sections of 2 and 3 items, position 0 is the first header and 1 and 2 map to
			// child items 0 and 1. Position 3 reduces to 0 and is the second header, and 4 maps to
			// its item 0. A header returns the GroupSection itself, and a position past the end
			// returns null.
			if (i == 0)
				return section;
			int size = section.adapter.getCount() + 1;
			if (i < size)
				return section.adapter.getItem(i - 1);
			i -= size;
		}
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getViewTypeCount() {
		// Type 0 is a header and 1 is a child row, so child rows of every section share one
		// recycled pool.
		return 2;
	}

	@Override
	public int getItemViewType(int i) {
		for (Iterator it = sections.iterator(); it.hasNext();) {
			GroupSection section = (GroupSection) it.next();
			if (i == 0)
				return 0;
			int size = section.adapter.getCount() + 1;
			if (i < size)
				return 1;
			i -= size;
		}
		// A position past the end gives -1, which isEnabled treats as enabled.
		return -1;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Headers are not, so the list asks isEnabled for each position.
		return false;
	}

	@Override
	public boolean isEnabled(int i) {
		return (getItemViewType(i) != 0);
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (Iterator it = sections.iterator(); it.hasNext();) {
			GroupSection section = (GroupSection) it.next();
			if (i == 0)
				return getHeaderView(section.title, sectionnum, convertView, parent);
			int size = section.adapter.getCount() + 1;
			if (i < size)
				return section.adapter.getView(i - 1, convertView, parent);
			i -= size;
			sectionnum++;
		}
		return null;
	}
	
}
