package zw.co.mobility.cvpeople.adapter;

import android.widget.TextView;

/**
 * A simple value holder for the views of a list item, so they need not be looked up again.
 */
class KeyValueViewHolder2 {

    /**
     * This is the owning adapter. Both views are looked up once per inflated row.
     */
    final KeyValueAdapter2 adapter;

    public TextView key;
    public TextView value;

    KeyValueViewHolder2(KeyValueAdapter2 adapter) {
        this.adapter = adapter;
    }
}
