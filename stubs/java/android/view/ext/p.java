// Stand-in for the satellite menu's item (android.view.ext.p): an id and the drawable it shows.
package android.view.ext;

public class p {

	final int id;
	final int drawable;

	public p(int id, int drawable) {
		this.id = id;
		this.drawable = drawable;
	}
}
