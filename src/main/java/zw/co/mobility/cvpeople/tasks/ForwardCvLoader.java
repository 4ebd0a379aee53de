/*
 * Passes the CV-forward outcome to the repository: the server's message goes to the forward
 * listeners on success, and otherwise they are told of a failure.
 */
package zw.co.mobility.cvpeople.tasks;

class ForwardCvLoader extends ForwardTask
{
	ForwardCvLoader(CvPeopleRepository owner, String id, String password, String recepient)
	{
		super(id, password, recepient);
		this.owner = owner;
	}
	
	final CvPeopleRepository owner;

	@Override
	public void onFailed()
	{
		owner.notifyForwardFailed();
	}

	@Override
	public void onMessage(String message)
	{
		owner.notifyForwarded(message);
	}
}
