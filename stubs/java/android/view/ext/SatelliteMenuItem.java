// Stand-in for the satellite menu's item: an id and the drawable it shows.
package android.view.ext;

public class SatelliteMenuItem {

	final int id;
	final int drawable;

	public SatelliteMenuItem(int id, int drawable) {
		this.id = id;
		this.drawable = drawable;
	}
}
