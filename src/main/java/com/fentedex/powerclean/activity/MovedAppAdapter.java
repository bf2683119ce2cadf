/*
 * Binds a list of ApkInfo entries to rows that show the package icon, the name and a restore
 * button. A click on the button opens an AppRestoreDialog for that row's item, with the adapter's
 * listener attached, unless the activity is finishing. The context must be an Activity, because
 * the click handler casts it and uses it to inflate rows.
 */
package com.fentedex.powerclean.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.powerclean.view.dialog.AppRestoreDialog;
import com.fentedex.powerclean.view.dialog.AppRestoreListener;
import com.fentedex.util.AppIconLoader;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.List;

public class MovedAppAdapter extends BaseAdapter {
    Context context;
    private List items;
    AppRestoreListener listener;

    public MovedAppAdapter(Context context, List items, AppRestoreListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public int getCount() {
        // A null list counts as empty.
        return this.items != null ? this.items.size() : 0;
    }

    public ApkInfo getItem(int position) {
        // The raw list is cast element by element, so it must hold only ApkInfo objects.
        return (ApkInfo) this.items.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ApkInfo item = getItem(position);
        // Reuses the recycled row when one is given and inflates a new one only when convertView is null.
        View row = convertView == null ? ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.movedapp_item, null) : convertView;
        ImageView imageView = (ImageView) row.findViewById(R.id.package_icon);
        // A new AppIconLoader is built on each bind. A null icon falls back to the platform's
        // default app icon.
        Drawable appIcon = new AppIconLoader(this.context).getAppIcon(item.getPkgName());
        if (appIcon != null) {
            imageView.setImageDrawable(appIcon);
        } else {
            imageView.setImageResource(android.R.drawable.sym_def_app_icon);
        }
        ((TextView) row.findViewById(R.id.apk_name)).setText(item.getName());
        ((TextView) row.findViewById(R.id.apk_desc)).setText(item.getName());
        TextView textView = (TextView) row.findViewById(R.id.restore_button);
        // The position is stored on the button at each bind. A click then resolves the row's
        // current item even after the row view has been recycled for another position.
        textView.setTag(position);
        textView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ApkInfo item = getItem((Integer) view.getTag());
                AppRestoreDialog appRestoreDialog = new AppRestoreDialog(MovedAppAdapter.this.context, item);
                appRestoreDialog.setListener(MovedAppAdapter.this.listener);
                // No dialog is shown over a finishing activity. Any exception from show is printed
                // and ignored.
                if (!((Activity) MovedAppAdapter.this.context).isFinishing()) {
                    try {
                        appRestoreDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return row;
    }
}
