// Stand-in for the SatelliteMenu widget: a main image that opens its items on an arc around it; tapping an item tells the listener its id.
package android.view.ext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class SatelliteMenu extends FrameLayout {

	/** Told the id of the item that was tapped. */
	public interface SateliteClickedListener {
		void eventOccured(int id);
	}

	private final ImageView mainImage;
	private final List<ImageView> itemViews = new ArrayList<ImageView>();
	private SateliteClickedListener listener;
	private boolean closeItemsOnClick;
	private float totalSpacingDegree = 90;
	private int satelliteDistance = 100;

	public SatelliteMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		mainImage = new ImageView(context);
		addView(mainImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
		// In this stub, items appear and vanish at once through visibility; the library's menu
		// animates them out along the arc.
		mainImage.setOnClickListener(view -> setItemsShown(!isItemsShown()));
	}

	public void setCloseItemsOnClick(boolean closeItemsOnClick) {
		this.closeItemsOnClick = closeItemsOnClick;
	}

	public void setMainImage(Drawable drawable) {
		mainImage.setImageDrawable(drawable);
	}

	public void setTotalSpacingDegree(float degrees) {
		totalSpacingDegree = degrees;
	}

	public void setSatelliteDistance(int distance) {
		satelliteDistance = distance;
	}

	public void setOnItemClickedListener(SateliteClickedListener listener) {
		this.listener = listener;
	}

	/** Adds the items, spread evenly over the arc from the main image. */
	public void addItems(List<SatelliteMenuItem> items) {
		for (final SatelliteMenuItem item : items) {
			ImageView view = new ImageView(getContext());
			view.setImageResource(item.drawable);
			view.setVisibility(GONE);
			view.setOnClickListener(v -> {
				if (closeItemsOnClick) {
					setItemsShown(false);
				}
				if (listener != null) {
					listener.eventOccured(item.id);
				}
			});
			addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
			itemViews.add(view);
		}
		for (int i = 0; i < itemViews.size(); i++) {
			double angle = Math.toRadians(itemViews.size() > 1 ? totalSpacingDegree * i / (itemViews.size() - 1) : 0);
			itemViews.get(i).setTranslationX((float) (satelliteDistance * Math.cos(angle)));
			itemViews.get(i).setTranslationY((float) (-satelliteDistance * Math.sin(angle)));
		}
		setMinimumHeight(satelliteDistance * 2);
	}

	private boolean isItemsShown() {
		return !itemViews.isEmpty() && itemViews.get(0).getVisibility() == VISIBLE;
	}

	private void setItemsShown(boolean shown) {
		for (View view : itemViews) {
			view.setVisibility(shown ? VISIBLE : GONE);
		}
	}
}
