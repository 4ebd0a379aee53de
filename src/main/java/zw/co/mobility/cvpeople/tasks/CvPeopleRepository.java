/*
 * Holds the shared state for job browsing and the user's account: a category list seeded with
 * built-in entries, the selected category and vacancy indexes, the loaded profile, and one
 * listener list per kind of event. Load methods start a daemon thread running one of the loader
 * subclasses in this package. Those loaders write results back into this object's fields and call
 * the matching notify method, which calls the listeners on that worker thread. Selection is by
 * index into categoryList and into the chosen category's item list, so the indexes must be set
 * before the getters that read them.
 */
package zw.co.mobility.cvpeople.tasks;

import java.util.Enumeration;
import java.util.Vector;

import zw.co.mobility.cvpeople.callbacks.Listener;
import zw.co.mobility.cvpeople.model.JobCategory;
import zw.co.mobility.cvpeople.model.MenuItem2;
import zw.co.mobility.cvpeople.model.Vacancy;

public class CvPeopleRepository
{
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static CvPeopleRepository getInstance()
	{
		if(instance==null)
			instance = new CvPeopleRepository();
		
		return instance;
	}
	
	private static CvPeopleRepository instance;
	
	private CvPeopleRepository()
	{
		// Built-in categories give the list content before any server load replaces it; each pairs
		// a display name with an alias-style key.
		categories = new JobCategory[] { 
				new JobCategory("Accountancy / Finance", "accountancy-finance"),
				new JobCategory("Administration / Secretarial", "administration-secretarial"),
				new JobCategory("Aerospace", "aerospace"),
				new JobCategory("Agriculture / Animal Husbandry / Forestry", "agriculture-animal-husbandry-forestry"),
				new JobCategory("Automotive / Mobile Plant / Parts", "automotive-mobile-plant-parts"),
				new JobCategory("Banking / Financial Services / Insurance", "banking-financial-services-insurance"), 
				new JobCategory("Biotechnology / Chemical / Pharmaceutical", "biotechnology-chemical-pharmaceutical"),
				new JobCategory("Business / Strategic Management", "business-strategic-management"),
				new JobCategory("Construction / Civils / Architectural / Property", "construction-civils-architectural-property"),
				new JobCategory("Creative / Design / Arts", "creative-design-arts"),
				new JobCategory("Electrical / Electronics / Instrumentation", "electrical-electronics-instrumentation"),
				new JobCategory("Environment", "environment"),
				new JobCategory("Hospitality / Food Services", "hospitality-food-services"),
				new JobCategory("Human Resources / Education / Training", "human-resources-education-training"),
				new JobCategory("Information Technology / Telecommunications", "information-technology-telecommunications"),
				new JobCategory("Journalism / Media / Communications / Library", "journalism-media-communications-library"),
				new JobCategory("Legal", "legal"),
				new JobCategory("Manufacturing / Production", "manufacturing-production"),
				new JobCategory("Maritime", "maritime"),
				new JobCategory("Mechanical Engineering / Trades", "mechanical-engineering-trades"),
				new JobCategory("Mining / Metals / Minerals / Oil / Gas", "mining-metals-minerals-oil-gas"),
				new JobCategory("Project / Programme Management / NGO", "project-programme-management-ngo"),
				new JobCategory("Research / Scientific", "research-scientific"),
				new JobCategory("Retail / Wholesale / Commodity Trading", "retail-wholesale-commodity-trading"),
				new JobCategory("Sales / Marketing / PR / Advertising", "sales-marketing-pr-advertising"),
				new JobCategory("Security / Defence / Surveillance", "security-defence-surveillance"),
				new JobCategory("Social Services / Health / Medical", "social-services-health-medical"),
				new JobCategory("Supply Chain / Logistics / Transport / Shipping", "supply-chain-logistics-transport-shipping"),
				new JobCategory("Travel / Tourism / Leisure / Sport", "travel-tourism-leisure-sport")
		};
		
		profile = null;
		// Stays at -1 until setCountryId is called, and any load started before that sends -1 as
		// the country.
		countryId = -1;
		categoriesListeners = new Vector();
		profileListeners = new Vector();
		subcategoryListeners = new Vector();
		categorySelectedListeners = new Vector();
		forwardListeners = new Vector();
		// categoryList receives the array's entries, not the array itself, so CategoryLoader
		// clearing and refilling the list leaves the categories array unchanged.
		categoryList = new Vector(categories.length);
		for(int i=0; i<categories.length; i++)
			categoryList.add(categories[i]);
	}
	
	public void setCountryId(int countryId)
	{
		this.countryId = countryId;
	}
	
	/**
	 * Selects the first category whose code equals the alias and resets the vacancy index to 0; if
	 * none matches, the selection stays as it was. The index counts the entries passed over, so a
	 * match on the third entry sets categoryIndex to 2.
	 */
	public void selectCategory(String categoryAlias)
	{
		int index = 0;
		// Locks categoryList because CategoryLoader clears and refills it under the same lock from
		// a worker thread.
		synchronized(categoryList)
		{
			for(JobCategory jobCategory : (Vector<JobCategory>)categoryList)
			{
				if(jobCategory.getCode().equals(categoryAlias))
				{
					categoryIndex = index;
					subcategoryIndex = 0;
					break;
				}
				else
					index++;
			}
		}
	}
	
	/**
	 * Each call starts a new thread. On success the loader stores the profile here before the
	 * profile listeners hear of it.
	 */
	public void loadProfile(String id, String password)
	{
		runInBackground(new ProfileLoader(this, id, password));
	}
	
	/**
	 * The server's reply message, or a failure, reaches the forward listeners.
	 */
	public void forwardCv(String id, String password, String recepient)
	{
		runInBackground(new ForwardCvLoader(this, id, password, recepient));
	}
	
	/**
	 * Adding a listener that is already registered has no effect; the check and the add happen
	 * under the list's own lock. The other add and remove methods follow the same pattern for
	 * their lists.
	 */
	public void addCategoriesListener(Listener listener)
	{
		synchronized(categoriesListeners)
		{
			if(!categoriesListeners.contains(listener))
				categoriesListeners.addElement(listener);
		}
	}
	
	/**
	 * Uses the country id held at call time; the loader replaces categoryList and notifies the
	 * category listeners from its own thread.
	 */
	public void loadCategories()
	{
		runInBackground(new CategoryLoader(this, countryId));
	}
	
	/**
	 * The vacancy index is reset because the old value pointed into the previous category's items.
	 */
	public void setCategoryIndex(int index)
	{
		this.categoryIndex = index;
		this.subcategoryIndex = 0;
	}
	
	public void removeCategoriesListener(Listener listener)
	{
		synchronized(categoriesListeners)
		{
			if(categoriesListeners.contains(listener))
				categoriesListeners.removeElement(listener);
		}
	}
	
	/**
	 * Starts a network load while categoriesLoaded is false; otherwise it re-sends the current
	 * list to the category listeners on the calling thread.
	 */
	public void refreshCategories()
	{
		if(!categoriesLoaded)
			loadCategories();
		else
			notifyCategoriesLoaded();
	}

	/**
	 * There is no range check here; an index past the category's item count makes
	 * getSelectedSubcategory throw when it calls Vector.get.
	 */
	public void setSubcategoryIndex(int index)
	{
		this.subcategoryIndex = index;
	}
	
	public void addCategorySelectedListener(Listener listener)
	{
		synchronized(categorySelectedListeners)
		{
			if(!categorySelectedListeners.contains(listener))
				categorySelectedListeners.addElement(listener);
		}
	}
	
	public void removeCategorySelectedListener(Listener listener)
	{
		synchronized(categorySelectedListeners)
		{
			if(categorySelectedListeners.contains(listener))
				categorySelectedListeners.removeElement(listener);
		}
	}
	
	public void addSubcategoryListener(Listener listener)
	{
		synchronized(subcategoryListeners)
		{
			if(!subcategoryListeners.contains(listener))
				subcategoryListeners.addElement(listener);
		}
	}
	
	public void removeSubcategoryListener(Listener listener)
	{
		synchronized(subcategoryListeners)
		{
			if(subcategoryListeners.contains(listener))
				subcategoryListeners.removeElement(listener);
		}
	}
	
	public void addProfileListener(Listener listener)
	{
		synchronized(profileListeners)
		{
			if(!profileListeners.contains(listener))
				profileListeners.addElement(listener);
		}
	}
	
	public void removeProfileListener(Listener listener)
	{
		synchronized(profileListeners)
		{
			if(profileListeners.contains(listener))
				profileListeners.removeElement(listener);
		}
	}
	
	public void addForwardListener(Listener listener)
	{
		synchronized(forwardListeners)
		{
			if(!forwardListeners.contains(listener))
				forwardListeners.addElement(listener);
		}
	}
	
	public void removeForwardListener(Listener listener)
	{
		synchronized(forwardListeners)
		{
			if(forwardListeners.contains(listener))
				forwardListeners.removeElement(listener);
		}
	}
	
	public int getCountryId()
	{
		return countryId;
	}
	
	/**
	 * Returns the category at categoryIndex at once. If that category is not yet expanded, it also
	 * starts a background load of its items, so the caller gets the unfilled object now and the
	 * category-selected listeners receive it later.
	 */
	public JobCategory getSelectedCategory()
	{
		JobCategory selectedCategory = (JobCategory)categoryList.get(categoryIndex);
		if(selectedCategory.isExpanded()==false)
			loadSubcategories();
		return selectedCategory;
	}
	
	public void loadSubcategories()
	{
		JobCategory jobCategory = (JobCategory)categoryList.get(categoryIndex);
		// The loader holds this category object, so the items it fetches land in it even if the
		// selection changes before the load finishes.
		runInBackground(new SubcategoryLoader(this, countryId, jobCategory));
	}
	
	/**
	 * Uses the same pattern for the selected vacancy: it is returned immediately, and its details
	 * are fetched in the background when it is not yet flagged.
	 */
	public Vacancy getSelectedSubcategory()
	{
		JobCategory jobCategory = (JobCategory)categoryList.get(categoryIndex);
		Vacancy subcategory = (Vacancy)jobCategory.getItems().get(subcategoryIndex);
		if(!subcategory.isFlagged())
			loadSubcategoryDetails();
		return subcategory;
	}
	
	public void loadSubcategoryDetails()
	{
		JobCategory jobCategory = (JobCategory)categoryList.get(categoryIndex);
		Vacancy subcategory = (Vacancy)jobCategory.getItems().get(subcategoryIndex);
		// The detail request is made with the vacancy's own id.
		String vacancyId = subcategory.getVacancyId();
		runInBackground(new SubcategoryDetailLoader(this, vacancyId, subcategory));
	}
	
	/**
	 * profile, categoryList and categoryIndex have package access so the loaders in this package
	 * can read or write them directly.
	 */
	MenuItem2 profile;
	Vector categoryList;
	int categoryIndex;
	private int subcategoryIndex;
	private boolean categoriesLoaded;
	private Vector categoriesListeners;
	private Vector categorySelectedListeners;
	private Vector subcategoryListeners;
	private Vector profileListeners;
	private Vector forwardListeners;
	private int countryId;
	JobCategory[] categories;
	
	/**
	 * Daemon threads do not keep the JVM alive, so an unfinished load is dropped when the process
	 * ends.
	 */
	private void runInBackground(Runnable runnable)
	{
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		thread.start();
	}
	
	/**
	 * Listeners are called on the thread that finished the load. An exception thrown by one
	 * listener is swallowed so the rest still run. Each listener receives the categoryList object
	 * itself, not a copy.
	 */
	protected void notifyCategoriesLoaded()
	{
		Enumeration enumeration = categoriesListeners.elements();
		while(enumeration.hasMoreElements())
		{
			try
			{
				((Listener)enumeration.nextElement()).onResult(categoryList);
			}
			catch(Exception err) {}
		}
	}
	
	protected void notifyCategoriesFailed()
	{
		Enumeration enumeration = categoriesListeners.elements();
		while(enumeration.hasMoreElements())
		{
			try
			{
				((Listener)enumeration.nextElement()).onFailure("");
			}
			catch(Exception err) {}
		}
	}
	
	protected void notifyProfileLoaded(MenuItem2 menuItem)
	{
		Enumeration enumeration = profileListeners.elements();
		while(enumeration.hasMoreElements())
		{
			try
			{
				((Listener)enumeration.nextElement()).onResult(menuItem);
			}
			catch(Exception err) {}
		}
	}
	
	protected void notifyProfileFailed()
	{
		Enumeration enumeration = profileListeners.elements();
		while(enumeration.hasMoreElements())
		{
			try
			{
				((Listener)enumeration.nextElement()).onFailure("");
			}
			catch(Exception err) {}
		}
	}
	
	protected void notifyForwarded(String message)
	{
		Enumeration enumeration = forwardListeners.elements();
		while(enumeration.hasMoreElements())
		{
			try
			{
				((Listener)enumeration.nextElement()).onResult(message);
			}
			catch(Exception err) {}
		}
	}
	
	protected void notifyForwardFailed()
	{
		Enumeration enumeration = forwardListeners.elements();
		while(enumeration.hasMoreElements())
		{
			try
			{
				((Listener)enumeration.nextElement()).onFailure("");
			}
			catch(Exception err) {}
		}
	}
	
	/**
	 * categoryIndex is read at notify time, so if the selection changed during the load, listeners
	 * get the category selected now rather than necessarily the one just filled.
	 */
	protected void notifyCategorySelected()
	{
		JobCategory jobCategory = (JobCategory)categoryList.get(categoryIndex);
		Enumeration enumeration = categorySelectedListeners.elements();
		while(enumeration.hasMoreElements())
		{
			try
			{
				((Listener)enumeration.nextElement()).onResult(jobCategory);
			}
			catch(Exception err) {}
		}
	}
	
	protected void notifyCategorySelectFailed()
	{
		Enumeration enumeration = categorySelectedListeners.elements();
		while(enumeration.hasMoreElements())
		{
			try
			{
				((Listener)enumeration.nextElement()).onFailure("");
			}
			catch(Exception err) {}
		}
	}
	
	/**
	 * The vacancy is also resolved from the current indexes when notifying, not from the object
	 * that was just loaded.
	 */
	protected void notifySubcategorySelected()
	{
		JobCategory jobCategory = (JobCategory)categoryList.get(categoryIndex);
		Vacancy subcategory = (Vacancy)jobCategory.getItems().get(subcategoryIndex);
		Enumeration enumeration = subcategoryListeners.elements();
		while(enumeration.hasMoreElements())
		{
			try
			{
				((Listener)enumeration.nextElement()).onResult(subcategory);
			}
			catch(Exception err) {}
		}
	}
	
	protected void notifySubcategorySelectFailed()
	{
		Enumeration enumeration = subcategoryListeners.elements();
		while(enumeration.hasMoreElements())
		{
			try
			{
				((Listener)enumeration.nextElement()).onFailure("");
			}
			catch(Exception err) {}
		}
	}
}
