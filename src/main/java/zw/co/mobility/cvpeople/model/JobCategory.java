package zw.co.mobility.cvpeople.model;

import java.io.Serializable;
import java.util.Vector;

/**
 * Represents a job category. Maintains a list of vacancies.
 */
public class JobCategory implements Serializable {

	private String name;
	
	private String code;
	
	/**
	 * Set once by the constructor and never recomputed, so it can differ from getItems().size().
	 */
	private int count;
	
	/**
	 * Nothing in this class assigns it, so it keeps its default of false.
	 */
	private boolean expanded;

	private Vector items;
	
	/**
	 * Starts the count at 0 regardless of how many items are added later.
	 */
	public JobCategory(String name, String code) {
		this.name = name;
		this.code = code;
		this.count = 0;
		
		this.items = new Vector();
	}
	
	public JobCategory(String name, String code, int count) {
		this.name = name;
		this.code = code;
		this.count = count;
		
		this.items = new Vector();
	}
	
	/**
	 * Gets the name of the category.
	 *
	 * @return the name of the category
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the code that represents the category.
	 *
	 * @return the code that represents the category. 
	 */
	public String getCode() {
		return code;
	}
	
	/**
	 * Returns the number of job vacancies in this category.
	 *
	 * @return the number of job vacancies in this category
	 */
	public int getCount() {
		return count;
	}
	
	
	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * The actual list of job vacancies in this category.
	 *
	 * @return the vector containing the list of job vacancies in this category.
	 */
	public Vector getItems() {
		// Returns the live vector rather than a copy, so callers that add to it change this
		// category.
		return items;
	}
}
