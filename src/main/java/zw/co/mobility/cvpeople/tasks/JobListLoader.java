package zw.co.mobility.cvpeople.tasks;

import android.util.Log;

import java.io.IOException;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import zw.co.mobility.cvpeople.model.Vacancy;
import zw.co.mobility.http.HttpFetcher;

/**
 * Retrieves the list of job vacancies within the specified category for 
 * the specified country.
 */
public abstract class JobListLoader implements Runnable {

	/**
	 * Sent as the "country_id" form field, converted with String.valueOf, so an ID of 0 goes out
	 * as "0".
	 */
	int countryId = 0;
	
	private String categoryName;	
	
	/**
	 * Instantiates a new job list loader.
	 *
	 * @param countryId the ID of the country for which the list of jobs is to be loaded 
	 * @param categoryName the category whose jobs are to be loaded
	 */
	public JobListLoader(int countryId, String categoryName) {
		
		this.countryId = countryId;
		this.categoryName = categoryName;
	}
	
	/**
	 * The callback method to be invoked when the list of jobs has been loaded successfully.
	 *
	 * @param jobs the vector containing the job vacancies retrieved from the server.
	 */
	public abstract void onJobsLoaded(Vector jobs);

	
	/**
	 * The callback method to be invoked when an error occurs while loading a job list.
	 */
	public abstract void onError();

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() 
	{

		// Stays empty when the server returns an empty array, and that case still reaches
		// onJobsLoaded rather than onError.
		Vector jobs = new Vector();
		
		// request the vacancies in the category from the server
		HttpFetcher hf = new HttpFetcher();
		hf.setProgressListener(null);
		hf.request(
				"http://www.cvpeopleafrica.com/mobile/category", 
				"POST", 
				new String[] 	{
					"country_id",
					"category"
				}, 
				new String[] 	{
					String.valueOf(countryId),
					categoryName
				});
		
		// On a request failure only onError runs, and the response body is never parsed.
		if(hf.isFailed())
		{
			Log.e("zw.co.mobility.cvpeople", hf.getError());
			
			onError();
		}
		else
		{
			try
			{
				// The body must be a JSON array of objects. Bad JSON or a missing key in any entry
				// jumps to the catch, so callers never get a partial list.
				JSONArray j = new JSONArray(hf.getResult());
				hf.close();
				
				Vacancy v;
				
				JSONObject o;
				
				for(int i = 0; i < j.length(); i++)
				{
					o = j.getJSONObject(i);
					
					// All six keys are required for every entry, and the order here must match the
					// Vacancy constructor's parameter order.
					v = new Vacancy(o.getString("id"), o.getString("post"), o.getString("sector"), o.getString("news"), o.getString("location"), o.getString("posted"));
					
					jobs.addElement(v);
				}

				Log.i("zw.co.mobility.cvpeople", "Job list loaded successfully.");

				// An exception thrown from this callback is caught below and is also reported
				// through onError.
				onJobsLoaded(jobs);
			}
			catch(Exception ex)
			{
				Log.e("zw.co.mobility.cvpeople", ex.getMessage());
				Log.e("zw.co.mobility.cvpeople", hf.getResult());

				
				onError();
			}
			finally
			{
				try {
					// Runs after both success and failure; a close error is only logged and
					// triggers no callback.
					hf.close();
				} catch (IOException e) {
					Log.e("zw.co.mobility.cvpeople", e.getMessage());
				}
			}
		}
	}
}
