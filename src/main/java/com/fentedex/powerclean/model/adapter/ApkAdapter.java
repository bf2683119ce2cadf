/*
 * Binds a list of ApkInfo entries to rows of the apk_manager_item layout, each row showing the
 * package icon, the name, the formatted size and a check box. getView reads each entry through
 * getItem and looks up its icon through getPackageIcon. The click and check-change listeners it
 * builds take this adapter as their argument, while the row view is tagged with its entry and the
 * check box with its position.
 */
package com.fentedex.powerclean.model.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.util.SizeFormatter;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.List;

public class ApkAdapter extends BaseAdapter {
    /**
     * Raw list read by position. getItem casts each element to ApkInfo, so the list must hold only
     * ApkInfo objects, and a null list counts as zero rows.
     */
    private List items;
    private Context context;
    ApkActionListener listener;

    public ApkAdapter(Context context, List items, ApkActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public int getCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    /**
     * A position outside a non-null list throws IndexOutOfBoundsException; null comes back only
     * when the list itself is null.
     */
    public ApkInfo getItem(int position) {
        if (this.items != null) {
            return (ApkInfo) this.items.get(position);
        }
        return null;
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Any exception is printed and swallowed, so a missing package gives null and the caller shows
     * the default app icon instead.
     */
    protected Drawable getPackageIcon(String packageName) {
        Drawable icon = null;
        try {
            PackageManager pm = this.context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 8192);
            if (appInfo != null) {
                icon = appInfo.loadIcon(pm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icon;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ApkInfo item = getItem(position);
        // A recycled row is reused as it is, so every field below is set again and nothing from
        // its previous entry stays on screen.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.apk_manager_item, null);
        }
        // The tag and the click listener are set on each bind so that a recycled row points at its
        // current entry.
        convertView.setTag(item);
        convertView.setOnClickListener(new ApkItemClickListener(this));
        ImageView iconView = convertView.findViewById(R.id.package_icon);
        if (item == null) {
            iconView.setImageResource(android.R.drawable.sym_def_app_icon);
        } else {
            Drawable icon = getPackageIcon(item.getPkgName());
            if (icon != null) {
                iconView.setImageDrawable(icon);
            } else {
                iconView.setImageResource(android.R.drawable.sym_def_app_icon);
            }
        }
        ((TextView) convertView.findViewById(R.id.apk_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.apk_desc)).setVisibility(8);
        ((TextView) convertView.findViewById(R.id.apk_size)).setText(SizeFormatter.valueToDiskSize(item.getSize()));
        CheckBox cb = (CheckBox) convertView.findViewById(R.id.apk_check);
        // The position tag lets the check listener tell which entry changed.
        cb.setTag(position);
        // setChecked runs before the new listener is attached, so a listener left on a recycled
        // box from an earlier bind still receives this change.
        if (item.isChecked()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        cb.setOnCheckedChangeListener(new ApkCheckedChangeListener(this));
        return convertView;
    }
}
