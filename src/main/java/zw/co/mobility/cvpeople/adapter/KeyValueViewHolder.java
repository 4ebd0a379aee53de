package zw.co.mobility.cvpeople.adapter;

import android.widget.TextView;

/**
 * A simple value holder for the views of a list item, so they need not be looked up again.
 */
class KeyValueViewHolder {

    /**
     * This is the owning adapter. Both views are looked up once per inflated row.
     */
    final KeyValueAdapter adapter;

    public TextView key;
    public TextView value;

    KeyValueViewHolder(KeyValueAdapter adapter) {
        this.adapter = adapter;
    }
}
