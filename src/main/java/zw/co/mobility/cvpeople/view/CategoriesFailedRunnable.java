/*
 * Reports a failed category load with a long toast, then calls showList so the category screen
 * switches back from its progress display to the list.
 */
package zw.co.mobility.cvpeople.view;

import android.widget.Toast;

class CategoriesFailedRunnable implements Runnable {

    private final CategoryListActivity categoryListActivity;

    CategoriesFailedRunnable(CategoryListActivity categoryListActivity) {
        this.categoryListActivity = categoryListActivity;
    }

    @Override
    public void run() {
        Toast.makeText(this.categoryListActivity, "Job categories failed to load.",
                Toast.LENGTH_LONG).show();
        categoryListActivity.showList();
    }

}
