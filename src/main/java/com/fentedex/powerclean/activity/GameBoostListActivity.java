/*
 * Builds a checkable list of launchable apps that are neither stored in table gamepackages nor
 * this app itself. On Add, it inserts one row per checked package into that table and closes.
 * loadApps fills rows once in onCreate, before the adapter is set. checked holds package names, so
 * check state survives row views being reused. Finishing returns to the screen that started it;
 * when that is GameBoostActivity, its onResume reloads the games.
 */
package com.fentedex.powerclean.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.util.StatsDbHelper;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks games among the installed apps that are not games yet, sorted by name; "Add" stores the
 * checked ones in table gamepackages.
 */
public class GameBoostListActivity extends BaseActivity {
    /**
     * Filled once by loadApps; nothing reloads it while the screen is open.
     */
    private final List<GameBoostItem> rows = new ArrayList<GameBoostItem>();
    /**
     * Package names the user has checked; being a set, each is inserted at most once per Add.
     */
    private final Set<String> checked = new HashSet<String>();

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_boost_list);
        loadApps();
        ((ListView) findViewById(R.id.app_list)).setAdapter(new PickAdapter());
        findViewById(R.id.add_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SQLiteDatabase db = StatsDbHelper.getInstance(GameBoostListActivity.this).getWritableDatabase();
                for (String packageName : checked) {
                    ContentValues values = new ContentValues();
                    values.put("package", packageName);
                    // With nothing checked, no rows are written and the screen just closes.
                    db.insert("gamepackages", null, values);
                }
                finish();
            }
        });
    }

    private void loadApps() {
        Set<String> games = new HashSet<String>();
        Cursor cursor = StatsDbHelper.getInstance(this).getReadableDatabase()
                .query("gamepackages", new String[]{"package"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                games.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        // Adding this app's own package keeps it out of the choices.
        games.add(getPackageName());
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ApkInfo> apps = new ArrayList<ApkInfo>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            // Set.add returns false for a package already present, so this one test drops stored
            // games, this app and any second launcher activity of the same package.
            if (games.add(info.activityInfo.packageName)) {
                ApkInfo app = new ApkInfo();
                app.setPackageName(info.activityInfo.packageName);
                app.name = info.activityInfo.applicationInfo.loadLabel(pm).toString();
                apps.add(app);
            }
        }
        // Sorted by name through GameBoostNameComparator before rows are built, so rows follow
        // that order.
        Collections.sort(apps, new GameBoostNameComparator(this));
        for (ApkInfo app : apps) {
            GameBoostItem row = new GameBoostItem(this);
            row.name = app.getName();
            row.packageName = app.getPkgName();
            try {
                // If the package is gone since the query, the default activity icon is shown
                // instead.
                row.icon = pm.getApplicationIcon(row.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                row.icon = pm.getDefaultActivityIcon();
            }
            rows.add(row);
        }
    }

    private class PickAdapter extends BaseAdapter {
        public int getCount() {
            return rows.size();
        }

        public Object getItem(int position) {
            return rows.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_boost_app, parent, false);
            }
            final GameBoostItem row = rows.get(position);
            ((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(row.icon);
            ((TextView) convertView.findViewById(R.id.app_name)).setText(row.name);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.app_check);
            // The old listener is removed before setChecked, so restoring a reused row's state
            // doesn't change the previous row's package in checked.
            check.setOnCheckedChangeListener(null);
            check.setChecked(checked.contains(row.packageName));
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (isChecked) {
                        checked.add(row.packageName);
                    } else {
                        checked.remove(row.packageName);
                    }
                }
            });
            return convertView;
        }
    }
}
