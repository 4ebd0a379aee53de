package zw.co.mobility.cvpeople.view;

class CategoryNavigationListener implements android.support.v7.app.d {

    private final CategoryListActivity categoryListActivity;

    CategoryNavigationListener(CategoryListActivity categoryListActivity) {
        this.categoryListActivity = categoryListActivity;
    }

    @Override
    public boolean a(int itemPosition, long itemId) {
        categoryListActivity.dataManager.setCountryId(itemPosition);
        categoryListActivity.showProgress();
        categoryListActivity.dataManager.refreshCategories();
        return false;
    }

}
