/*
 * Tests the list adapters' position rules: how sectioned and grouped adapters interleave headers
 * with rows, how CategoryAdapter handles being given its own vector, and how KeyValueAdapter
 * treats an empty key on a recycled row.
 */
package zw.co.mobility.cvpeople.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.ScreenTestSupport;
import zw.co.mobility.cvpeople.model.DetailItem;
import zw.co.mobility.cvpeople.model.JobCategory;

public class AdapterRulesTest extends ScreenTestSupport {

	private static ArrayAdapter<String> items(String... items) {
		return new ArrayAdapter<String>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, Arrays.asList(items));
	}

	@Test
	public void headersAndRowsFollowEachOtherAcrossSections() {
		SectionedAdapter sectioned = new SectionedAdapter() {
			// Header views are never rendered in this test, so returning null is enough.
			protected View getHeaderView(String caption, int index, View convertView, ViewGroup parent) { return null; }
		};
		GroupedAdapter grouped = new GroupedAdapter() {
			protected View getHeaderView(String caption, int index, View convertView, ViewGroup parent) { return null; }
		};
		sectioned.addSection("A", items("a1", "a2"));
		sectioned.addSection("B", items());
		sectioned.addSection("C", items("c1"));
		grouped.addSection("A", items("a1", "a2"));
		grouped.addSection("B", items());
		grouped.addSection("C", items("c1"));

		for (BaseAdapter adapter : new BaseAdapter[] { sectioned, grouped }) {
			// Three headers plus three rows make six positions, because the empty section B still
			// gets a header: A, a1, a2, B, C, c1.
			assertEquals(6, adapter.getCount());
			// Type 0 marks a header and type 1 a row.
			int[] types = { 0, 1, 1, 0, 0, 1 };
			for (int i = 0; i < types.length; i++) {
				assertEquals(types[i], adapter.getItemViewType(i));
			}
			assertEquals("a2", adapter.getItem(2));
			assertEquals("c1", adapter.getItem(5));
			// Past the end, the item is null and the view type is -1.
			assertNull(adapter.getItem(6));
			assertEquals(-1, adapter.getItemViewType(6));
		}
		// Section headers are disabled, while rows stay clickable.
		assertFalse(sectioned.isEnabled(3));
		assertTrue(sectioned.isEnabled(5));
		sectioned.clearSections();
		assertEquals(0, sectioned.getCount());
	}

	@Test
	public void categoriesSetFromTheAdaptersOwnVectorAreKept() {
		Vector<JobCategory> categories = new Vector<JobCategory>(Arrays.asList(new JobCategory("Legal", "legal")));
		CategoryAdapter adapter = new CategoryAdapter(RuntimeEnvironment.getApplication(), categories);
		// Setting the adapter's own vector keeps its one category rather than losing it.
		adapter.setCategories(categories);
		assertEquals(1, adapter.getCount());
	}

	@Test
	public void anEmptyKeyHidesTheKeyOfARecycledRow() {
		Context context = RuntimeEnvironment.getApplication();
		KeyValueAdapter adapter = new KeyValueAdapter(context,
				Arrays.asList(new DetailItem("", "Forward My CV"), new DetailItem("Surname", "Moyo")));
		View row = adapter.getView(0, null, null);
		// An empty key hides the key view, and reusing that row for a keyed item makes the key
		// view visible again.
		assertEquals(View.GONE, row.findViewById(R.id.key).getVisibility());
		assertEquals(View.VISIBLE, adapter.getView(1, row, null).findViewById(R.id.key).getVisibility());
	}
}
