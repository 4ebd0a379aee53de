/*
 * Fetches the category list for one country over HTTP on whatever thread runs it, parses the JSON
 * array into JobCategory objects, and hands the collected list to onLoaded or calls onFailed.
 * Subclasses decide what to do with the outcome through the two abstract callbacks.
 */
package zw.co.mobility.cvpeople.tasks;

import android.util.Log;

import java.io.IOException;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import zw.co.mobility.cvpeople.model.JobCategory;
import zw.co.mobility.http.HttpFetcher;

public abstract class CategoryListTask implements Runnable
{
	public void run()
	{
		Vector vector = new Vector();
		HttpFetcher fetcher = new HttpFetcher();
		fetcher.setProgressListener(null);
		// The country id goes as a single GET parameter and comes from the constructor, so the
		// task must be built with the wanted country.
		fetcher.request("http://www.careerhub.example/mobile/categories", "GET", 
				new String[] { "country_id" }, 
				new String[] { String.valueOf(countryId) });
		if(fetcher.isFailed())
		{
			Log.e("zw.co.mobility.cvpeople", fetcher.getError());
			onFailed();
			return;
		}
		
		try
		{
			JSONArray jsonArray = new JSONArray(fetcher.getResult());
			fetcher.close();
			
			for(int i=0; i<jsonArray.length(); i++)
			{
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				// Each element must carry name, alias and count; a missing key throws, and the
				// whole load goes to onFailed rather than skipping that entry.
				vector.addElement(new JobCategory(jsonObject.getString("name"), jsonObject.getString("alias"), jsonObject.getInt("count")));
			}
			
			Log.i("zw.co.mobility.cvpeople", "Category list loaded successfully.");
			// onLoaded runs inside the try on the worker thread, so an exception it throws is
			// caught below and also triggers onFailed.
			onLoaded(vector);
		}
		catch(Exception err)
		{
			Log.e("zw.co.mobility.cvpeople", err.getMessage());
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
	
	public abstract void onLoaded(Vector vector);
	public abstract void onFailed();
	
	public CategoryListTask(int countryId)
	{
		this.countryId = countryId;
	}
	
	int countryId = 0;
}
