/*
 * Loads the vacancies for one category by passing its code and the country id to the list load. It
 * then replaces that category's items under the category's lock before telling the
 * category-selected listeners. Failures go to those same listeners' failure callback.
 */
package zw.co.mobility.cvpeople.tasks;

import java.util.Vector;

import zw.co.mobility.cvpeople.model.JobCategory;

class SubcategoryLoader extends JobListLoader
{
	SubcategoryLoader(CvPeopleRepository owner, int countryId, JobCategory jobCategory)
	{
		super(countryId, jobCategory.getCode());
		this.owner = owner;
		this.jobCategory = jobCategory;
	}
	
	final CvPeopleRepository owner;
	final JobCategory jobCategory;

	@Override
	public void onError()
	{
		owner.notifyCategorySelectFailed();
	}

	@Override
	public void onJobsLoaded(Vector vector)
	{
		// Writes into the category that started this load, even when another is selected now.
		synchronized(jobCategory)
		{
			jobCategory.getItems().removeAllElements();
			jobCategory.getItems().addAll(vector);
		}
		
		owner.notifyCategorySelected();
	}
}
