/*
 * Posts an id and password to the profile endpoint and turns the JSON reply into a MenuItem2,
 * whose general-purpose fields carry the account data, then hands it to onLoaded. Any request,
 * parse or image failure goes to onFailed instead. The optional photo arrives as Base64 text and
 * is decoded into a drawable.
 */
package zw.co.mobility.cvpeople.tasks;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.json.JSONObject;

import zw.co.mobility.advert.Base64Decoder;
import zw.co.mobility.cvpeople.model.MenuItem2;
import zw.co.mobility.http.HttpFetcher;

public abstract class ProfileTask implements Runnable
{
	public void run()
	{
		MenuItem2 menuItem = new MenuItem2();
		HttpFetcher fetcher = new HttpFetcher();
		fetcher.setProgressListener(null);
		
		fetcher.request("https://www.careerhub.example/mobile/profile", "POST", 
				new String[] { "id", "pwd" }, 
				new String[] { id, password });
		
		if(fetcher.isFailed())
		{
			Log.e("zw.co.mobility.cvpeople", fetcher.getError());
			onFailed();
			return;
		}
		
		try
		{
			JSONObject jsonObject = new JSONObject(fetcher.getResult());
			fetcher.close();
			// Keys read with getString or getInt are required, so a reply missing any of them
			// fails the whole load; category and photo use optString and may be absent.
			menuItem.setTitle(jsonObject.getString("id"));
			menuItem.setCount(jsonObject.getInt("country_id"));
			menuItem.setCaption(jsonObject.getString("firstnames"));
			menuItem.setSubtitle(jsonObject.getString("surname"));
			menuItem.setIconUrl(jsonObject.getString("email_address"));
			menuItem.setLink(jsonObject.getString("mobile_phone_no"));
			menuItem.setNote(jsonObject.getString("location"));
			menuItem.setTag(jsonObject.getString("preferred_vacancies"));
			menuItem.setLabel(jsonObject.getString("profession"));
			menuItem.setSummary(jsonObject.optString("category"));
			menuItem.setBadge(jsonObject.getString("job_market_status"));
			// has_cv counts as true for any value above 0, so 1 marks the item selected and 0
			// leaves it unselected.
			menuItem.setSelected(jsonObject.getInt("has_cv")>0);
			
			String photo = jsonObject.optString("photo");
			// A reply without a photo key leaves the icon null instead of failing the load.
			if(!photo.equals(""))
			{
				ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64Decoder.decode(photo));
				BitmapDrawable bitmapDrawable = new BitmapDrawable(inputStream);
				inputStream.close();
				menuItem.setIcon(bitmapDrawable);
			}
			else
				menuItem.setIcon(null);
			
			Log.i("zw.co.mobility.cvpeople", "Profile loaded successfully.");
			// onLoaded runs inside the try, so an exception it throws is logged and turned into a
			// call to onFailed.
			onLoaded(menuItem);
		}
		catch(Exception err)
		{
			Log.e("zw.co.mobility.cvpeople", "An error occurred getting account", err);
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
				Log.e("zw.co.mobility.cvpeople", "An error occurred closing reader", ioe);
			}
		}
	}
	
	public abstract void onLoaded(MenuItem2 menuItem);
	public abstract void onFailed();
	
	public ProfileTask(String id, String password)
	{
		this.id = id;
		this.password = password;
	}
	
	private String id;
	private String password;
}
