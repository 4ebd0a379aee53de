/*
 * Stores a fetched profile on the repository before notifying the profile listeners, so any
 * listener that reads the repository's profile sees the new value.
 */
package zw.co.mobility.cvpeople.tasks;

import zw.co.mobility.cvpeople.model.MenuItem2;

class ProfileLoader extends ProfileTask
{
	final CvPeopleRepository owner;
	
	ProfileLoader(CvPeopleRepository owner, String id, String password)
	{
		super(id, password);
		this.owner = owner;
	}
	
	@Override
	public void onFailed()
	{
		owner.notifyProfileFailed();
	}
	
	@Override
	public void onLoaded(MenuItem2 menuItem2)
	{
		owner.profile = menuItem2;
		owner.notifyProfileLoaded(menuItem2);
	}
}
