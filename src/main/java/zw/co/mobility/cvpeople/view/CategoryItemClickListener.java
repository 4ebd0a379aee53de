/*
 * Opens the job list for a tapped category. The tapped position is stored as the category index in
 * the activity's data manager before JobListActivity starts, so the index is already set when the
 * new screen is created.
 */
package zw.co.mobility.cvpeople.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    private final CategoryListActivity categoryListActivity;

    CategoryItemClickListener(CategoryListActivity categoryListActivity) {
        this.categoryListActivity = categoryListActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        categoryListActivity.dataManager.setCategoryIndex(position);
        final Intent intent = new Intent(categoryListActivity.getApplicationContext(), JobListActivity.class);
        categoryListActivity.startActivity(intent);
    }

}
