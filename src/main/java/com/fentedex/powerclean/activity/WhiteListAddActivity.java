/*
 * Lists launchable apps that are not yet on the process whitelist and lets the user tap rows to
 * select them. AppListLoader fills the list asynchronously; its completion callback filters out
 * packages already whitelisted and refreshes the adapter. Selections are kept as package names in
 * a set shared by all rows. The add button writes each one to WhiteListManager and closes the
 * screen.
 */
package com.fentedex.powerclean.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.locker.loader.AppListLoader;
import com.fentedex.powerclean.model.bean.AppItem;
import com.fentedex.powerclean.storage.WhiteListManager;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks launchable apps that are not on the process whitelist yet; "Add" puts the checked ones
 * on it.
 */
public class WhiteListAddActivity extends BaseActivity {
    private final List<AppItem> apps = new ArrayList<AppItem>();
    /**
     * Keyed by package name rather than row, so selections survive row recycling; a set, so each
     * package is added at most once.
     */
    private final Set<String> checked = new HashSet<String>();
    private AppListLoader loader;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_white_list_add);
        ListView list = (ListView) findViewById(R.id.add_list);
        final RowAdapter adapter = new RowAdapter();
        list.setAdapter(adapter);
        // The launchable apps come from the app list loader, sorted by name.
        loader = new AppListLoader(this, new AppListLoader.LoadListener() {
            public void onLoadComplete() {
                // The current whitelist is copied into a HashSet, so each app is checked against
                // it in constant time.
                Set<String> listed = new HashSet<String>(WhiteListManager.getInstance(WhiteListAddActivity.this).getCurwhiteList());
                // Apps keep the loader's name order; only those not already listed are added.
                for (AppItem app : loader.getApps()) {
                    if (!listed.contains(app.packageName)) {
                        apps.add(app);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Started after the listener is set; completion arrives later through the loader's handler
        // on this thread.
        loader.load();
        findViewById(R.id.add_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With nothing checked the loop does nothing and the screen simply closes.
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
                // The whole row is the tap target for toggling.
                holder.checkView = convertView;
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.add_check);
                holder.icon = (ImageView) convertView.findViewById(R.id.add_icon);
                holder.name = (TextView) convertView.findViewById(R.id.add_name);
                holder.desc = (TextView) convertView.findViewById(R.id.add_desc);
                convertView.setTag(holder);
            } else {
                holder = (WhiteListAddViewHolder) convertView.getTag();
            }
            final AppItem info = apps.get(position);
            holder.icon.setImageDrawable(info.icon);
            holder.name.setText(info.name);
            holder.desc.setText(info.packageName);
            // The check icon is redrawn from the set on every bind, so recycled rows show their
            // own app's state.
            holder.checkIcon.setImageResource(checked.contains(info.packageName) ? R.drawable.checked : R.drawable.unchecked);
            holder.checkView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // remove returns false when the name is absent, so one tap toggles: a selected
                    // name is removed and an unselected one is added.
                    if (!checked.remove(info.packageName)) {
                        checked.add(info.packageName);
                    }
                    // Only this row's icon is updated; the adapter is not notified.
                    holder.checkIcon.setImageResource(checked.contains(info.packageName) ? R.drawable.checked : R.drawable.unchecked);
                }
            });
            return convertView;
        }
    }
}
