/*
 * Shows FeatureInfo entries as name and description rows built from the item_cpu_thermal layout,
 * with a flag that limits how many rows are visible. getCount checks the open flag on every call,
 * while getItem and getView index the list directly.
 */
package com.fentedex.powerclean.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.FeatureInfo;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.List;

public class CollapsibleDeviceAdapter extends BaseAdapter {

    private List items;
    private Context context;
    /**
     * Starts open, so every entry shows until setIsOpen(false) is called.
     */
    private boolean open = true;

    public CollapsibleDeviceAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    // When collapsed, only the first two rows are shown.
    public int getCount() {
        // Example: 5 items collapsed give 2 rows, and 1 item gives 1.
        return this.open ? this.items.size() : Math.min(2, this.items.size());
    }

    /**
     * Not limited by the collapsed count, so any list index is accepted.
     */
    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Both texts are set on every call, so a recycled row never keeps an old entry's text.
     */
    public View getView(int i, View convertView, ViewGroup viewgroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_cpu_thermal, null);
        }
        TextView tv_name = convertView.findViewById(R.id.device_column_name);
        TextView tv_description = convertView.findViewById(R.id.device_column_description);
        tv_name.setText(((FeatureInfo) this.items.get(i)).getName());
        tv_description.setText(((FeatureInfo) this.items.get(i)).getDescription());
        return convertView;
    }

    /**
     * Only changes the flag; the list reads getCount again only after the caller calls
     * notifyDataSetChanged.
     */
    public void setIsOpen(boolean open) {
        this.open = open;
    }
}
