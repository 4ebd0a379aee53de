/*
 * Mutable, serializable record for one job vacancy, filled in two ways: JobListLoader builds
 * summary copies with the six-argument constructor, and VacancyLoader builds a full copy with the
 * one-argument constructor and then calls every setter from parsed JSON. Almost every value is
 * held as the text the server sent, with no parsing or checks, so counts, dates and experience
 * arrive as strings. The only derived values are the booleans, which the loader computes. A
 * vacancy made by either constructor can hold null fields until a setter fills them.
 */
package zw.co.mobility.cvpeople.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a job vacancy.
 */
public class Vacancy implements Serializable {

	/**
	 * The only field with no setter, so it is fixed at construction; VacancyLoader also sends it
	 * as the request key.
	 */
	private String vacancyId;
	
	private String post;
	
	private String sector;
	
	private String news;
	
	private String location;
	
	/**
	 * Stored exactly as received; no date parsing happens here, so ordering or comparing by date
	 * needs parsing by the caller.
	 */
	private String posted;
	
	private String reportingTo;

	private String supervisionOf;
	
	private String interactsWith;
	
	private String yearsExperience;
	
	private String qualifications;
	
	private String qualificationLevel;
	
	private String computerLiteracy;
	
	private String equipment;
	
	private String knowledgeOf;
	
	private String skillsTo;
	
	private String abilityTo;
	
	private String personality;
	
	private String culture;
	
	private String gender;
	
	private String ageProfile;
	
	private String postType;
	
	private String remuneration;
	
	private String payPeriod;
	
	private String progress;
	
	/**
	 * Like the other counts, kept as a string straight from the JSON, so arithmetic needs
	 * Integer.parseInt and must cope with non-numeric text.
	 */
	private String applicationsCount;
	
	private String directApplicationsCount;
	
	private String shortlistedCount;
	
	private String interviewedCount;
	
	/**
	 * VacancyLoader sets this and closed to true only when the server value is exactly "1"; for
	 * example "0", "true" or "yes" all give false.
	 */
	private boolean advert;
	
	private boolean closed;
	
	private String advertContactEmail;
	
	/**
	 * A raw List that VacancyLoader fills with Strings in server order. It is null after the
	 * one-argument constructor until setDuties is called.
	 */
	private List duties;
	
	/**
	 * Defaults to false and changes only through setFlagged; neither loader in this code sets it.
	 */
	private boolean flagged;
	
	/**
	 * Sets only the id; every other field stays null or false, including duties. VacancyLoader
	 * relies on the setters to fill the rest.
	 */
	public Vacancy(String vacancyId) {
		
		this.vacancyId = vacancyId;
	}
	
	/**
	 * Summary form used by JobListLoader; detail fields stay null, and duties starts as an empty
	 * list rather than null.
	 */
	public Vacancy(
			String vacancyId, 
			String post, 
			String sector, 
			String news, 
			String location, 
			String posted) 
	{
		this.vacancyId = vacancyId;
		this.post = post;
		this.sector = sector;
		this.news = news;
		this.location = location;
		this.posted = posted;
		
		this.duties = new ArrayList();
	}

	public String getShortlistedCount() {
		return shortlistedCount;
	}

	public void setSkillsTo(String skillsTo) {
		this.skillsTo = skillsTo;
	}

	public String getSkillsTo() {
		return skillsTo;
	}

	public void setSupervisionOf(String supervisionOf) {
		this.supervisionOf = supervisionOf;
	}

	public String getSupervisionOf() {
		return supervisionOf;
	}

	public void setYearsExperience(String yearsExperience) {
		this.yearsExperience = yearsExperience;
	}

	public String getYearsExperience() {
		return yearsExperience;
	}

	public boolean isFlagged() {
		return flagged;
	}

	public String getAbilityTo() {
		return abilityTo;
	}

	public void setAbilityTo(String abilityTo) {
		this.abilityTo = abilityTo;
	}

	/**
	 * Stores the given reference without copying, so later changes to the caller's list show
	 * through here.
	 */
	public void setDuties(List duties) {
		this.duties = duties;
	}

	public void setAdvert(boolean advert) {
		this.advert = advert;
	}

	public String getApplicationsCount() {
		return applicationsCount;
	}

	public void setAdvertContactEmail(String advertContactEmail) {
		this.advertContactEmail = advertContactEmail;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public String getComputerLiteracy() {
		return computerLiteracy;
	}

	public void setApplicationsCount(String applicationsCount) {
		this.applicationsCount = applicationsCount;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	public String getCulture() {
		return culture;
	}

	public void setComputerLiteracy(String computerLiteracy) {
		this.computerLiteracy = computerLiteracy;
	}

	public String getDirectApplicationsCount() {
		return directApplicationsCount;
	}

	public void setCulture(String culture) {
		this.culture = culture;
	}

	/**
	 * Returns the stored list itself, which is null if the one-argument constructor was used and
	 * setDuties never ran.
	 */
	public List getDuties() {
		return duties;
	}

	public void setDirectApplicationsCount(String directApplicationsCount) {
		this.directApplicationsCount = directApplicationsCount;
	}

	public String getEquipment() {
		return equipment;
	}

	public void setEquipment(String equipment) {
		this.equipment = equipment;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getVacancyId() {
		return vacancyId;
	}

	public void setInteractsWith(String interactsWith) {
		this.interactsWith = interactsWith;
	}

	public String getInteractsWith() {
		return interactsWith;
	}

	public void setInterviewedCount(String interviewedCount) {
		this.interviewedCount = interviewedCount;
	}

	public String getInterviewedCount() {
		return interviewedCount;
	}

	public void setKnowledgeOf(String knowledgeOf) {
		this.knowledgeOf = knowledgeOf;
	}

	public String getKnowledgeOf() {
		return knowledgeOf;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}

	public void setAgeProfile(String ageProfile) {
		this.ageProfile = ageProfile;
	}

	public String getAgeProfile() {
		return ageProfile;
	}

	public void setRemuneration(String remuneration) {
		this.remuneration = remuneration;
	}

	public String getRemuneration() {
		return remuneration;
	}

	public void setNews(String news) {
		this.news = news;
	}

	public String getNews() {
		return news;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public String getProgress() {
		return progress;
	}

	public void setPersonality(String personality) {
		this.personality = personality;
	}

	public String getPersonality() {
		return personality;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public String getPost() {
		return post;
	}

	public void setPostType(String postType) {
		this.postType = postType;
	}

	public String getPostType() {
		return postType;
	}

	public void setPosted(String posted) {
		this.posted = posted;
	}

	public String getPosted() {
		return posted;
	}

	public void setQualificationLevel(String qualificationLevel) {
		this.qualificationLevel = qualificationLevel;
	}

	public String getQualificationLevel() {
		return qualificationLevel;
	}

	public void setQualifications(String qualifications) {
		this.qualifications = qualifications;
	}

	public String getQualifications() {
		return qualifications;
	}

	public void setReportingTo(String reportingTo) {
		this.reportingTo = reportingTo;
	}

	public String getReportingTo() {
		return reportingTo;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public String getSector() {
		return sector;
	}

	public void setShortlistedCount(String shortlistedCount) {
		this.shortlistedCount = shortlistedCount;
	}
	
	
	
}
