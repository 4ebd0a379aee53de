package zw.co.mobility.cvpeople.tasks;

import java.util.Vector;

import zw.co.mobility.cvpeople.model.JobCategory;

/**
 * Stores a category's job list in the repository and notifies category-selected listeners.
 */
class SubcategoryLoader extends JobListLoader
{
	SubcategoryLoader(CvPeopleRepository owner, int countryId, String category)
	{
		super(countryId, category);
		this.owner = owner;
	}
	
	final CvPeopleRepository owner;

	@Override
	public void onError()
	{
		owner.notifyCategorySelectFailed();
	}

	@Override
	public void onJobsLoaded(Vector vector)
	{
		// Writes into the category at the current categoryIndex, which may differ from the one
		// whose code started this load.
		JobCategory jobCategory = (JobCategory)owner.categoryList.get(owner.categoryIndex);
		synchronized(jobCategory)
		{
			jobCategory.getItems().removeAllElements();
			jobCategory.getItems().addAll(vector);
		}
		
		owner.notifyCategorySelected();
	}
}
