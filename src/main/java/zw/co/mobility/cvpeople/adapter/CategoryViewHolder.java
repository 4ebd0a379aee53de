package zw.co.mobility.cvpeople.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A simple value holder for the views of a list item, so they need not be looked up again.
 */
class CategoryViewHolder {

    /**
     * This is the owning adapter. The view fields are filled once, when the holder is first
     * attached.
     */
    final CategoryAdapter adapter;

    public TextView title;
    public TextView description;
    public ImageView icon;

    CategoryViewHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
