/*
 * Shows every FeatureInfo entry of a list supplied by the caller as a name and description row
 * built from item_cpu_thermal. It binds rows the same way as the collapsible adapter but never
 * limits how many rows are shown.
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

public class DeviceColumnAdapter extends BaseAdapter {

    private List items;
    private Context context;

    public DeviceColumnAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The list must not be null, and its current size is the row count.
     */
    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * A recycled row is reused with both texts overwritten; each element must be a FeatureInfo, or
     * the cast throws.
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
}
