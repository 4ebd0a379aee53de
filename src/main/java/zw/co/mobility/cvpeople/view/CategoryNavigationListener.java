/*
 * Handles an action-bar navigation choice: it stores the selected position directly as the country
 * id, shows progress and asks the data manager to refresh categories. Returning false reports the
 * event as not handled.
 */
package zw.co.mobility.cvpeople.view;

import android.app.ActionBar;

class CategoryNavigationListener implements ActionBar.OnNavigationListener {

    private final CategoryListActivity categoryListActivity;

    CategoryNavigationListener(CategoryListActivity categoryListActivity) {
        this.categoryListActivity = categoryListActivity;
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        categoryListActivity.dataManager.setCountryId(itemPosition);
        categoryListActivity.showProgress();
        categoryListActivity.dataManager.refreshCategories();
        return false;
    }

}
