package zw.co.mobility.cvpeople.adapter;

import android.widget.Adapter;

/**
 * A simple unit representing a section within a {@link SectionedAdapter}.
 *
 * Two parameters exist per section - the "title" which is used to display a header for the section and the "adapter"
 * which represents the adapter used to display the items within the section.
 */
class Section {

	/**
	 * This is the owning adapter, fixed at construction.
	 */
	final SectionedAdapter parent;

    String title;
    /**
     * Its getCount() plus one header row is the space this section takes in the parent list.
     */
    Adapter adapter;

    Section(SectionedAdapter parent, String title, Adapter adapter) {
        this.parent = parent;
        this.title = title;
        this.adapter = adapter;
    }
}
