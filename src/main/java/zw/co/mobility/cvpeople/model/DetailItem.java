package zw.co.mobility.cvpeople.model;

/**
 * One key/value row of a details list. An empty key shows the value alone.
 */
public class DetailItem {
	private final String key;
	private final String value;

	public DetailItem(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
