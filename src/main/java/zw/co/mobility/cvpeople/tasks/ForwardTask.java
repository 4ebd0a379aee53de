/*
 * Posts the account id, password and recipient to the forward endpoint, reads the reply's message
 * field and passes it to onMessage, or calls onFailed if the request or the parsing fails. All of
 * this happens on the thread that runs the task.
 */
package zw.co.mobility.cvpeople.tasks;

import android.util.Log;

import java.io.IOException;

import org.json.JSONObject;

import zw.co.mobility.http.HttpFetcher;

public abstract class ForwardTask implements Runnable
{
	public void run()
	{
		HttpFetcher fetcher = new HttpFetcher();
		fetcher.setProgressListener(null);
		fetcher.request("https://www.careerhub.example/mobile/forwardcv", "POST", 
				new String[] { "id", "pwd", "recipient", "message" }, 
				new String[] { id, password, recipient, "" });
		
		if(fetcher.isFailed())
		{
			Log.e("zw.co.mobility.cvpeople", fetcher.getError());
			onFailed();
			return;
		}
		
		try
		{
			String responseData = fetcher.getResult();
			fetcher.close();
			Log.i("zw.co.mobility.cvpeople", "CV forwarded successfully.");
			// The inner try handles a malformed reply or one without a message field, and it also
			// catches exceptions thrown by onMessage. Either way onFailed is called, but only the
			// outer catch also logs the fetcher's error.
			try
			{
				JSONObject jsonObject = new JSONObject(responseData);
				String message = jsonObject.getString("message");
				fetcher.close();
				onMessage(message);
			}
			catch(Exception err)
			{
				Log.e("zw.co.mobility.cvpeople", err.getMessage());
				onFailed();
			}
		}
		catch(Exception err)
		{
			Log.e("zw.co.mobility.cvpeople", err.getMessage());
			Log.e("zw.co.mobility.cvpeople", fetcher.getError());
			onFailed();
		}
		finally
		{
			try
			{
				fetcher.close();
			}
			catch(IOException ioe)
			{
				Log.e("zw.co.mobility.cvpeople", ioe.getMessage());
			}
		}
	}
	
	public abstract void onMessage(String responseData);
	public abstract void onFailed();
	
	public ForwardTask(String id, String password, String recepient)
	{
		this.id = id;
		this.password = password;
		this.recipient = recepient;
	}
	
	private String id;
	private String password;
	private String recipient;
}
