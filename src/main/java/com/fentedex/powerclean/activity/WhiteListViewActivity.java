/*
 * Shows the whitelisted packages and reloads them from WhiteListManager on every resume, so apps
 * added in WhiteListAddActivity appear when returning. Each row resolves its label and icon from
 * the package manager. Its remove control deletes the package from storage and from the shown
 * list. The add button opens WhiteListAddActivity.
 */
package com.fentedex.powerclean.activity;

import android.content.Intent;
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
import com.fentedex.util.DateStringUtils;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The process whitelist: the apps boosts never stop. Each can be removed; "Add" picks more.
 */
public class WhiteListViewActivity extends BaseActivity {
    private final List<String> packages = new ArrayList<String>();
    private RowAdapter adapter;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_white_list_view);
        ListView list = (ListView) findViewById(R.id.white_list);
        // The empty view replaces the list whenever the adapter count is 0.
        list.setEmptyView(findViewById(R.id.white_empty));
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        findViewById(R.id.white_add).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(WhiteListViewActivity.this, WhiteListAddActivity.class));
            }
        });
    }

    protected void onResume() {
        super.onResume();
        // Cleared and refilled in place, since the adapter reads this same list object.
        packages.clear();
        packages.addAll(WhiteListManager.getInstance(this).getCurwhiteList());
        adapter.notifyDataSetChanged();
    }

    private class RowAdapter extends BaseAdapter {
        public int getCount() {
            return packages.size();
        }

        public Object getItem(int position) {
            return packages.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            WhiteListViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_white_list, parent, false);
                holder = new WhiteListViewHolder(WhiteListViewActivity.this);
                holder.name = (TextView) convertView.findViewById(R.id.white_name);
                holder.desc = (TextView) convertView.findViewById(R.id.white_desc);
                holder.icon = (ImageView) convertView.findViewById(R.id.white_icon);
                holder.view = convertView.findViewById(R.id.white_remove);
                convertView.setTag(holder);
            } else {
                holder = (WhiteListViewHolder) convertView.getTag();
            }
            final String packageName = packages.get(position);
            PackageManager pm = getPackageManager();
            try {
                // Looked up on every bind; a package no longer installed shows its package name as
                // the label.
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                holder.name.setText(info.loadLabel(pm));
            } catch (PackageManager.NameNotFoundException e) {
                holder.name.setText(packageName);
            }
            holder.desc.setText(packageName);
            holder.icon.setImageDrawable(DateStringUtils.getPackageIcon(WhiteListViewActivity.this, packageName));
            holder.view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Storage is updated first, then the local copy, so the next resume reload
                    // agrees with the screen.
                    WhiteListManager.getInstance(WhiteListViewActivity.this).remove(packageName);
                    // A String argument calls List.remove(Object), which drops the first equal
                    // entry rather than an index.
                    packages.remove(packageName);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }
}
