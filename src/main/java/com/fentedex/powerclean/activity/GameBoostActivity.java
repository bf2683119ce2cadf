/*
 * Lists the packages stored in table gamepackages that are still installed, with label and icon,
 * and lets the user remove a game or boost and launch it. loadGames runs on each onResume, so
 * games added on GameBoostListActivity show on return; removeGame reloads after deleting its row.
 * boostAndLaunch collects running processes whose package isn't kept, passes them to BoostManager
 * and then starts the game's launch intent.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.storage.WhiteListManager;
import com.fentedex.util.BoostManager;
import com.fentedex.util.ProcessEntry;
import com.fentedex.util.StatsDbHelper;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The user's games, kept in table gamepackages. Tapping a game boosts (stops the other
 * background apps outside the whitelist) and then launches it.
 */
public class GameBoostActivity extends BaseActivity {
    /**
     * Filled only by loadGames; list positions index straight into it.
     */
    private final List<BoostAppItem> games = new ArrayList<BoostAppItem>();
    private GameAdapter adapter;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_boost);
        ListView list = (ListView) findViewById(R.id.game_list);
        list.setEmptyView(findViewById(R.id.games_empty));
        adapter = new GameAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boostAndLaunch(games.get(position));
            }
        });
        findViewById(R.id.add_games).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(GameBoostActivity.this, GameBoostListActivity.class));
            }
        });
    }

    protected void onResume() {
        super.onResume();
        loadGames();
    }

    /** The stored games that are still installed, by package name. */
    private void loadGames() {
        games.clear();
        PackageManager pm = getPackageManager();
        Cursor cursor = StatsDbHelper.getInstance(this).getReadableDatabase()
                .query("gamepackages", new String[]{"package"}, null, null, null, null, null);
        try {
            // A package no longer installed throws NameNotFoundException and is skipped, while its
            // row stays in the table.
            while (cursor.moveToNext()) {
                try {
                    ApplicationInfo info = pm.getApplicationInfo(cursor.getString(0), 0);
                    BoostAppItem game = new BoostAppItem(this);
                    game.packageName = info.packageName;
                    game.label = info.loadLabel(pm).toString();
                    game.icon = info.loadIcon(pm);
                    games.add(game);
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        } finally {
            // Closed in finally, so a failure in the loop doesn't leave the cursor open.
            cursor.close();
        }
        // The order comes from BoostAppItem's own comparison.
        Collections.sort(games);
        adapter.notifyDataSetChanged();
    }

    private void removeGame(BoostAppItem game) {
        // Deletes every row for that package, then reloads the list from the table.
        StatsDbHelper.getInstance(this).getWritableDatabase()
                .delete("gamepackages", "package = ?", new String[]{game.packageName});
        loadGames();
    }

    private void boostAndLaunch(BoostAppItem game) {
        // The copy lets this app and the chosen game be kept without adding them to the set
        // WhiteListManager returned.
        Set<String> keep = new HashSet<String>(WhiteListManager.getInstance(this).getCurwhiteList());
        keep.add(getPackageName());
        keep.add(game.packageName);
        List<ProcessEntry> entries = new ArrayList<ProcessEntry>();
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        // getRunningAppProcesses can return null, which leaves nothing to stop.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The part of a process name before the first colon is taken as its package, so
                // "pkg.app:remote" and "pkg.app" both map to "pkg.app".
                String packageName = process.processName.split(":")[0];
                if (!keep.contains(packageName)) {
                    entries.add(new ProcessEntry(process.pid, packageName));
                }
            }
        }
        BoostManager.getInstance().killProgress(this, entries);
        // A package with no launcher activity gives null; the boost has then run but nothing is
        // started.
        Intent launch = getPackageManager().getLaunchIntentForPackage(game.packageName);
        if (launch != null) {
            startActivity(launch);
        }
    }

    private class GameAdapter extends BaseAdapter {
        public int getCount() {
            return games.size();
        }

        public Object getItem(int position) {
            return games.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_game, parent, false);
            }
            final BoostAppItem game = games.get(position);
            ((ImageView) convertView.findViewById(R.id.game_icon)).setImageDrawable(game.icon);
            ((TextView) convertView.findViewById(R.id.game_name)).setText(game.label);
            // The listener is set on each bind, so a reused row removes the game it now shows.
            convertView.findViewById(R.id.game_remove).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    removeGame(game);
                }
            });
            return convertView;
        }
    }
}
