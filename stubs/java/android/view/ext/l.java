// Stand-in for the satellite menu's item click listener (android.view.ext.l).
package android.view.ext;

public interface l {

	/** The item of this id was tapped. */
	void a(int id);
}
