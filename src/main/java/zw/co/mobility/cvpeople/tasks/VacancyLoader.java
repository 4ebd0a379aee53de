/*
 * Loads the full details of one vacancy by POSTing its id to the server, parses the reply as a
 * single JSON object into a Vacancy, and reports through two abstract callbacks. Subclasses supply
 * onVacancyLoaded and onError. The work in run blocks on the network, and both callbacks run on
 * whichever thread calls run.
 */
package zw.co.mobility.cvpeople.tasks;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zw.co.mobility.cvpeople.model.Vacancy;
import zw.co.mobility.http.HttpFetcher;

/**
 * Retrieves the details of the specified job vacancy from the server.
 */
public abstract class VacancyLoader implements Runnable {

	private String vacancyId;
	
	/**
	 * Instantiates a new vacancy loader.
	 *
	 * @param vacancyId the ID of the vacancy which to be retrieved from the server.
	 */
	public VacancyLoader(String vacancyId) {
		
		this.vacancyId = vacancyId;
	}
	
	public abstract void onVacancyLoaded(Vacancy vacancy);
	
	public abstract void onError();

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {

		// Only the id is set here; this object reaches onVacancyLoaded only after every field
		// below parses.
		Vacancy vacancy = new Vacancy(vacancyId);
		
		// request the vacancy details from the server
		HttpFetcher hf = new HttpFetcher();
		hf.setProgressListener(null);
		hf.request(
				"http://www.cvpeopleafrica.com/mobile/vacancy", 
				"POST", 
				new String[] 	{
					"id"
				}, 
				new String[] 	{
					vacancyId
				});
		
		// Transport failure: the fetcher's error is logged and onError is called, with no parsing
		// attempted.
		if(hf.isFailed())
		{
			Log.e("zw.co.mobility.cvpeople", hf.getError());
			
			onError();
		}
		else
		{
			try
			{
				// A body that is not one JSON object throws here and takes the catch path.
				JSONObject j = new JSONObject(hf.getResult());
				hf.close();
				
				// Each getString throws if its key is missing, so one absent field makes the whole
				// load end in onError; no partial vacancy is delivered.
				vacancy.setPost(j.getString("post"));
				vacancy.setSector(j.getString("sector"));
				vacancy.setNews(j.getString("news"));
				vacancy.setPosted(j.getString("posted"));
				vacancy.setReportingTo(j.getString("reporting_to"));
				vacancy.setSupervisionOf(j.getString("supervision_of"));
				vacancy.setInteractsWith(j.getString("interacts_with"));
				vacancy.setYearsExperience(j.getString("years_experience"));
				vacancy.setQualifications(j.getString("qualifications"));
				vacancy.setQualificationLevel(j.getString("qualification_level"));
				vacancy.setComputerLiteracy(j.getString("computer_literacy"));
				vacancy.setEquipment(j.getString("equipment"));
				vacancy.setKnowledgeOf(j.getString("knowledge_of"));
				vacancy.setSkillsTo(j.getString("skills_to"));
				vacancy.setAbilityTo(j.getString("ability_to"));
				vacancy.setPersonality(j.getString("personality"));
				vacancy.setCulture(j.getString("culture"));
				vacancy.setGender(j.getString("gender"));
				vacancy.setAgeProfile(j.getString("age_profile"));
				vacancy.setPostType(j.getString("post_type"));
				vacancy.setLocation(j.getString("location"));
				vacancy.setRemuneration(j.getString("remuneration"));
				vacancy.setPayPeriod(j.getString("pay_period"));
				vacancy.setProgress(j.getString("progress"));
				vacancy.setApplicationsCount(j.getString("applications_count"));
				vacancy.setDirectApplicationsCount(j.getString("direct_applications_count"));
				vacancy.setShortlistedCount(j.getString("shortlisted_count"));
				vacancy.setInterviewedCount(j.getString("interviewed_count"));
				vacancy.setClosed(j.getString("closed").equals("1"));
				vacancy.setAdvert(j.getString("advert").equals("1"));
				vacancy.setAdvertContactEmail(j.getString("advert_contact_email_address"));
				
				// The duties are copied into the list in array order; a missing duties key also
				// ends in onError.
				JSONArray js = j.getJSONArray("duties");
				List duties = new ArrayList(js.length());
				
				for(int i = 0; i < js.length(); i++)
				{
					duties.add(js.getString(i));
				}
				
				vacancy.setDuties(duties);
				
				Log.i("zw.co.mobility.cvpeople", "Job loaded successfully.");
				
				// This call is inside the try, so an exception thrown by the callback is caught
				// and is followed by onError as well.
				onVacancyLoaded(vacancy);
			}
			catch(Exception ex)
			{
				Log.e("zw.co.mobility.cvpeople", ex.getMessage());
				// The raw body is logged so a malformed reply can be inspected.
				Log.e("zw.co.mobility.cvpeople", hf.getResult());

				
				onError();
			}
			finally
			{
				// Runs after both success and a parse failure; an IOException from close is only
				// logged, so the callbacks already made stand.
				try {
					hf.close();
				} catch (IOException e) {
					Log.e("zw.co.mobility.cvpeople", e.getMessage());
				}
			}
		}
	}
}
