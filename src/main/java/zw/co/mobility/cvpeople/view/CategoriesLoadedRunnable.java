/*
 * Passes a freshly loaded category Vector to the category screen with updateCategories, then calls
 * showList, in that order, so the list appears with the new data.
 */
package zw.co.mobility.cvpeople.view;

import java.util.Vector;

class CategoriesLoadedRunnable implements Runnable {

    private final CategoryListActivity categoryListActivity;
    private final Vector categories;

    CategoriesLoadedRunnable(CategoryListActivity categoryListActivity, Vector categories) {
        this.categoryListActivity = categoryListActivity;
        this.categories = categories;
    }

    @Override
    public void run() {
        categoryListActivity.updateCategories(categories);
        categoryListActivity.showList();
    }

}
