/*
 * Adapts the category fetch to the repository: a result replaces the contents of its shared
 * category list, and either outcome is passed on to the category listeners.
 */
package zw.co.mobility.cvpeople.tasks;

import java.util.Vector;

class CategoryLoader extends CategoryListTask
{
	CategoryLoader(CvPeopleRepository owner, int countryId)
	{
		super(countryId);
		this.owner = owner;
	}
	
	final CvPeopleRepository owner;
	
	@Override
	public void onFailed()
	{
		owner.notifyCategoriesFailed();
	}

	@Override
	public void onLoaded(Vector vector)
	{
		synchronized (owner.categoryList)
		{
			owner.categoryList.removeAllElements();
			owner.categoryList.addAll(vector);
		}
		
		owner.notifyCategoriesLoaded();
	}
}
