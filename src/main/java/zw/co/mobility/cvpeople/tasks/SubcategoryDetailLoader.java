/*
 * Fetches the full details of one vacancy by id and copies the detail fields from the fetched
 * Vacancy into the existing list entry rather than replacing it. As a result, references held by
 * the category's item list and by listeners stay valid. Marking the entry flagged after the copy
 * stops getSelectedSubcategory from fetching it again. The subcategory listeners are then told of
 * the result, or of the failure.
 */
package zw.co.mobility.cvpeople.tasks;

import zw.co.mobility.cvpeople.model.Vacancy;

class SubcategoryDetailLoader extends VacancyLoader
{
	SubcategoryDetailLoader(CvPeopleRepository owner, String id, Vacancy subcategory)
	{
		super(id);
		this.owner = owner;
		this.subcategory = subcategory;
	}
	
	final CvPeopleRepository owner;
	private final Vacancy subcategory;

	@Override
	public void onError()
	{
		owner.notifySubcategorySelectFailed();
	}

	@Override
	public void onVacancyLoaded(Vacancy vacancy)
	{
		// Locking the entry means code that synchronizes on the same Vacancy sees the copied
		// fields and the flag together.
		synchronized(subcategory)
		{
			// Merge the data we got from this query.
			subcategory.setPost(vacancy.getPost());
			subcategory.setSector(vacancy.getSector());
			subcategory.setNews(vacancy.getNews());
			
			subcategory.setPosted(vacancy.getPosted());
			subcategory.setReportingTo(vacancy.getReportingTo());
			subcategory.setSupervisionOf(vacancy.getSupervisionOf());
			
			subcategory.setInteractsWith(vacancy.getInteractsWith());
			subcategory.setYearsExperience(vacancy.getYearsExperience());
			subcategory.setQualifications(vacancy.getQualifications());
			subcategory.setQualificationLevel(vacancy.getQualificationLevel());
			subcategory.setComputerLiteracy(vacancy.getComputerLiteracy());
			subcategory.setEquipment(vacancy.getEquipment());
			subcategory.setKnowledgeOf(vacancy.getKnowledgeOf());
			subcategory.setSkillsTo(vacancy.getSkillsTo());
			subcategory.setAbilityTo(vacancy.getAbilityTo());
			subcategory.setPersonality(vacancy.getPersonality());
			
			subcategory.setCulture(vacancy.getCulture());
			subcategory.setGender(vacancy.getGender());
			subcategory.setAgeProfile(vacancy.getAgeProfile());
			
			subcategory.setPostType(vacancy.getPostType());
			subcategory.setLocation(vacancy.getLocation());
			subcategory.setRemuneration(vacancy.getRemuneration());
			subcategory.setPayPeriod(vacancy.getPayPeriod());
			
			subcategory.setProgress(vacancy.getProgress());
			subcategory.setApplicationsCount(vacancy.getApplicationsCount());
			subcategory.setDirectApplicationsCount(vacancy.getDirectApplicationsCount());
			subcategory.setShortlistedCount(vacancy.getShortlistedCount());
			subcategory.setInterviewedCount(vacancy.getInterviewedCount());
			
			subcategory.setDuties(vacancy.getDuties());
			// This is set after the copy, so the flag turns on only once the fields above are in
			// place.
			subcategory.setFlagged(true);
		}
		
		// The notify call reads the current selection, which may be a different entry if the user
		// has moved on.
		owner.notifySubcategorySelected();
	}
}
