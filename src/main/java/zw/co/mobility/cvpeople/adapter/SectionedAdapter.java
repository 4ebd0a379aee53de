/*
 * Merges several child adapters into one list, giving each section a caption header row followed
 * by its child's rows. Each positional method steps through the sections in order and subtracts
 * each section's size until the position lands in one. Headers come from the subclass through
 * getHeaderView. Changing the sections does not notify the list view, so callers must call
 * notifyDataSetChanged.
 */
package zw.co.mobility.cvpeople.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SectionedAdapter extends BaseAdapter {

	protected abstract View getHeaderView(String caption, int index, View convertView, ViewGroup parent);

	private List sections = new ArrayList();

	public void clearSections() {
		sections.clear();
	}

	public void addSection(String caption, Adapter adapter) {
		sections.add(new Section(this, caption, adapter));
	}

	@Override
	public int getCount() {
		int total = 0;
		for (Iterator it = sections.iterator(); it.hasNext();) {
			Section section = (Section) it.next();
			// A section's size is its child count plus one header, so a section with no items
			// still takes one row.
			total += section.adapter.getCount() + 1;
		}
		return total;
	}

	@Override
	public Object getItem(int i) {
		for (Iterator it = sections.iterator(); it.hasNext();) {
			Section section = (Section) it.next();
			// With sections of 1 and 2 items, positions 0 and 2 are headers and 1 maps to the
			// first child's item 0. Positions 3 and 4 map to the second child's items 0 and 1. A
			// header position returns the Section object.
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
		// Type 0 is reserved for headers and type 1 for every child row, whichever section it
		// belongs to.
		return 2;
	}

	@Override
	public int getItemViewType(int i) {
		for (Iterator it = sections.iterator(); it.hasNext();) {
			Section section = (Section) it.next();
			if (i == 0)
				return 0;
			int size = section.adapter.getCount() + 1;
			if (i < size)
				return 1;
			i -= size;
		}
		// -1 means the position lies beyond the last section.
		return -1;
	}

	@Override
	public boolean isEnabled(int i) {
		// Only headers are disabled; child rows, and positions past the end, count as enabled.
		return (getItemViewType(i) != 0);
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (Iterator it = sections.iterator(); it.hasNext();) {
			Section section = (Section) it.next();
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
