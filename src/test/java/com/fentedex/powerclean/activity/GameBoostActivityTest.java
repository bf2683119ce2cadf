/*
 * Robolectric tests of the game boost screens. Setup installs four launchable apps, marks two of
 * them as running and clears the stored game table, so each test begins with no games. Games are
 * added by opening the picker from the game screen's add button, ticking rows by label,
 * confirming, then cycling the game screen through pause and resume. A freshly built screen shows
 * what was stored. Starting a game shows which background process is killed and which activity is
 * launched.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.util.StatsDbHelper;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameBoostActivityTest {

    /** Installs launchable apps Zombies, Chess, Alpha and Music; Music is running. */
    @Before
    public void installApps() {
        Context context = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"Zombies", "Chess", "Alpha", "Music"}) {
            PackageInfo info = new PackageInfo();
            // Package names are com. plus the lower-cased label, for example com.zombies for
            // Zombies.
            info.packageName = "com." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(context.getPackageManager()).installPackage(info);
            ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
            // A MAIN/LAUNCHER filter on a .Main activity makes each app launchable, so the picker
            // can list it and a started game resolves to that activity.
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        // Music and Chess are both running; the start test expects only the non-game one to be
        // killed.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.music", 501, null),
                new ActivityManager.RunningAppProcessInfo("com.chess", 502, null)));
        // Stored games live in this table; clearing it keeps additions from one test out of the
        // next.
        StatsDbHelper.getInstance(context).getWritableDatabase().delete("gamepackages", null, null);
    }

    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // The picker's items are BoostAppItem with a label and the game list's items are
            // GameBoostItem with a name; this reads whichever the list holds.
            names.add(row instanceof BoostAppItem ? ((BoostAppItem) row).label : ((GameBoostItem) row).name);
        }
        return names;
    }

    /** Opens the game screen from its entry and adds the named games through the picker. */
    private static ActivityController<GameBoostActivity> addGames(String... names) throws Exception {
        ActivityController<GameBoostActivity> games = Robolectric.buildActivity(GameBoostActivity.class,
                LauncherTest.openEntry(1, "Game boost")).setup();
        games.get().findViewById(R.id.add_games).performClick();
        GameBoostListActivity picker = Robolectric.buildActivity(GameBoostListActivity.class,
                shadowOf(games.get()).getNextStartedActivity()).setup().get();
        ListView apps = (ListView) picker.findViewById(R.id.app_list);
        for (String name : names) {
            // Finds each name's position among the labels and clicks that row's app_check box.
            apps.getAdapter().getView(rows(apps).indexOf(name), null, apps).findViewById(R.id.app_check).performClick();
        }
        picker.findViewById(R.id.add_button).performClick();
        assertTrue(picker.isFinishing());
        // Pausing and resuming the game screen, as on returning from the picker, brings the stored
        // additions onto its list.
        games.pause().resume();
        return games;
    }

    @Test
    public void addedGamesArePickedByNameStoredAndShown() throws Exception {
        ActivityController<GameBoostActivity> games = Robolectric.buildActivity(GameBoostActivity.class,
                LauncherTest.openEntry(1, "Game boost")).setup();
        games.get().findViewById(R.id.add_games).performClick();
        GameBoostListActivity picker = Robolectric.buildActivity(GameBoostListActivity.class,
                shadowOf(games.get()).getNextStartedActivity()).setup().get();
        // The picker lists all four launchable apps in label order.
        assertEquals(Arrays.asList("Alpha", "Chess", "Music", "Zombies"), rows((ListView) picker.findViewById(R.id.app_list)));

        games = addGames("Zombies", "Alpha");
        // Games show sorted by name, not in the order picked. A new screen built without the
        // launcher intent shows the same list, so the games were stored.
        assertEquals(Arrays.asList("Alpha", "Zombies"), rows((ListView) games.get().findViewById(R.id.game_list)));
        GameBoostActivity reopened = Robolectric.buildActivity(GameBoostActivity.class).setup().get();
        assertEquals(Arrays.asList("Alpha", "Zombies"), rows((ListView) reopened.findViewById(R.id.game_list)));
    }

    @Test
    public void removingGameDropsIt() throws Exception {
        GameBoostActivity games = addGames("Zombies", "Alpha").get();
        ListView list = (ListView) games.findViewById(R.id.game_list);
        // Position 0 is Alpha, the first in sorted order.
        list.getAdapter().getView(0, null, list).findViewById(R.id.game_remove).performClick();
        assertEquals(Arrays.asList("Zombies"), rows(list));
        GameBoostActivity reopened = Robolectric.buildActivity(GameBoostActivity.class).setup().get();
        assertEquals(Arrays.asList("Zombies"), rows((ListView) reopened.findViewById(R.id.game_list)));
    }

    @Test
    public void startingGameBoostsThenLaunchesIt() throws Exception {
        GameBoostActivity games = addGames("Chess").get();
        ListView list = (ListView) games.findViewById(R.id.game_list);
        list.performItemClick(null, 0, 0);
        // The last package passed to killBackgroundProcesses is com.music: the running Music app
        // is cleared and the chosen game Chess is not.
        assertEquals("com.music", shadowOf((ActivityManager) games.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        Intent launched = shadowOf(games).getNextStartedActivity();
        assertEquals(new ComponentName("com.chess", "com.chess.Main"), launched.getComponent());
    }
}
