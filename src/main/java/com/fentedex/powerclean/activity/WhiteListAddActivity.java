package com.fentedex.powerclean.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.storage.WhiteListManager;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks installed apps that are not on the process whitelist yet; "Add" puts the checked ones
 * on it.
 */
public class WhiteListAddActivity extends BaseActivity2 {
    private final List<ApplicationInfo> apps = new ArrayList<ApplicationInfo>();
    private final Set<String> checked = new HashSet<String>();

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_white_list_add);
        Set<String> listed = new HashSet<String>(WhiteListManager.getInstance(this).getCurwhiteList());
        listed.add(getPackageName());
        for (ApplicationInfo info : getPackageManager().getInstalledApplications(0)) {
            if (!listed.contains(info.packageName)) {
                apps.add(info);
            }
        }
        ListView list = (ListView) findViewById(R.id.add_list);
        list.setAdapter(new RowAdapter());
        findViewById(R.id.add_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                for (String packageName : checked) {
                    WhiteListManager.getInstance(WhiteListAddActivity.this).add(packageName);
                }
                finish();
            }
        });
    }

    private class RowAdapter extends BaseAdapter {
        public int getCount() {
            return apps.size();
        }

        public Object getItem(int position) {
            return apps.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final WhiteListAddViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_white_list_add, parent, false);
                holder = new WhiteListAddViewHolder(WhiteListAddActivity.this);
                holder.checkView = convertView;
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.add_check);
                holder.icon = (ImageView) convertView.findViewById(R.id.add_icon);
                holder.name = (TextView) convertView.findViewById(R.id.add_name);
                holder.desc = (TextView) convertView.findViewById(R.id.add_desc);
                convertView.setTag(holder);
            } else {
                holder = (WhiteListAddViewHolder) convertView.getTag();
            }
            PackageManager pm = getPackageManager();
            final ApplicationInfo info = apps.get(position);
            holder.icon.setImageDrawable(info.loadIcon(pm));
            holder.name.setText(info.loadLabel(pm));
            holder.desc.setText(info.packageName);
            holder.checkIcon.setImageResource(checked.contains(info.packageName) ? R.drawable.checked : R.drawable.unchecked);
            holder.checkView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!checked.remove(info.packageName)) {
                        checked.add(info.packageName);
                    }
                    holder.checkIcon.setImageResource(checked.contains(info.packageName) ? R.drawable.checked : R.drawable.unchecked);
                }
            });
            return convertView;
        }
    }
}
