/*
 * Robolectric tests of the junk clean screen and of the background service that watches APK files.
 * Setup builds a fake device: two installed apps with cache folders (Chess also with OBB game
 * data), empty folders, thumbnails, and a Logs custom scan folder stored as JSON in preferences.
 * It also adds browser visits and a bookmark behind an in-memory browser provider, plus clipboard
 * text. open() launches the screen and waits for its total to show, and rows() and row() read the
 * list by its texts. The tests tap rows, checkboxes and dialog buttons, then check the file
 * system, providers, preferences and what the list still shows.
 */
package com.fentedex.powerclean.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Browser;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.model.bean.FileItem;
import com.fentedex.powerclean.storage.CustomFolderUtils;
import com.fentedex.powerclean.service.fentedexService;
import com.fentedex.rate.RateUtils;
import com.fentedex.util.AppConstants;
import com.fentedex.util.IgnoreDbManager;
import com.fentedex.util.SizeFormatter;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    private File storage;

    /** The device's browser provider: visited pages (bookmark 0) and saved bookmarks (bookmark 1). */
    public static class BrowserProvider extends ContentProvider {
        /**
         * Static so the test can count rows directly with browserRows; each time the provider is
         * created it gets a fresh database.
         */
        static SQLiteDatabase db;

        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, so no rows outlive it.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE bookmarks (title TEXT, url TEXT, bookmark INTEGER, date INTEGER)");
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Query, insert and delete go straight to the one table and ignore the URI, so the
            // bookmark column alone tells history from bookmarks.
            return db.query("bookmarks", projection, selection, args, null, null, order);
        }

        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("bookmarks", selection, args);
        }

        public Uri insert(Uri uri, ContentValues values) {
            db.insert("bookmarks", null, values);
            // Returns the request URI rather than a row URI.
            return uri;
        }

        public String getType(Uri uri) {
            return null;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The store's recent searches, kept as SearchRecentSuggestions keeps them. */
    public static class SuggestionsProvider extends SearchRecentSuggestionsProvider {
        static final Uri SUGGESTIONS = Uri.parse("content://com.android.vending.SuggestionsProvider/suggestions");

        public SuggestionsProvider() {
            // DATABASE_MODE_QUERIES stores each search as a display1/query/date row, which is what
            // the scan test inserts.
            setupSuggestions(SUGGESTIONS.getAuthority(), DATABASE_MODE_QUERIES);
        }
    }

    static void write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // Writes size zero bytes, so each file's length is exactly the given size, replacing any
        // existing file.
        out.write(new byte[size]);
        out.close();
    }

    public static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The label given through nonLocalizedLabel is the name the list shows for the app's cache
        // row.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void visit(String site, int bookmark) {
        ContentValues row = new ContentValues();
        row.put("title", site);
        row.put("url", "https://" + site + ".example/");
        row.put("bookmark", bookmark);
        row.put("date", 1);
        // Goes through the resolver to BrowserProvider, which setup registers under the browser
        // authority that Browser.BOOKMARKS_URI uses.
        RuntimeEnvironment.getApplication().getContentResolver().insert(Browser.BOOKMARKS_URI, row);
    }

    /** Two apps with caches (one with game data), an empty folder, thumbnails, a custom folder, browser rows, a clip. */
    @Before
    public void makeJunk() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
        install("com.maps", "Maps");
        install("com.chess", "Chess");
        // Maps gets two cache folders, cache and files/cache, which its dialog reports as 2
        // folders. Chess has one cache folder plus OBB data, which gives it the game data button.
        write(new File(storage, "Android/data/com.maps/cache/tiles"), 2048);
        write(new File(storage, "Android/data/com.maps/files/cache/route"), 1024);
        write(new File(storage, "Android/data/com.chess/cache/moves"), 4096);
        write(new File(storage, "Android/obb/com.chess/main.obb"), 10);
        // Two empty folders. Only the first is offered as a temporary file, and the second must
        // survive that clean.
        new File(storage, "Old/empty").mkdirs();
        new File(storage, "tencent/mobileQQ/diskcache").mkdirs();
        write(new File(storage, "DCIM/.thumbnails/t1"), 512);
        write(new File(storage, "Logs/a.log"), 100);
        write(new File(storage, "Logs/b.txt"), 50);
        write(new File(storage, "Logs/sub/c.log"), 10);
        // A custom folder entry for Logs with the type list holding log. The scan picks a.log
        // only; b.txt and sub/c.log stay, as the Logs step shows.
        JSONObject logs = new JSONObject().put("desc", "Logs").put("path", new File(storage, "Logs").getPath()).put("isDir", true)
                .put("isCustomtypes", true).put("typeslist", new JSONArray().put("log")).put("isFilesonly", true);
        app.getSharedPreferences("com.fentedex.powerclean_preferences", 0).edit()
                .putString("jsonCustomfolders", new JSONArray().put(logs).toString()).commit();
        // Registers the in-memory provider under the browser authority before the visits are
        // inserted through the resolver.
        Robolectric.setupContentProvider(BrowserProvider.class, "browser");
        visit("news", 0);
        visit("mail", 0);
        visit("bank", 1);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "my password"));
        // Empties the junk whitelist so a cache kept by an earlier test is not hidden here.
        IgnoreDbManager.getInstance(app).getdb("lionigoredb").delete("junkwhitelist", null, null);
    }

    /** Opens the screen from the launcher and waits for the scan (or the kept result). */
    public static JunkCleanActivity open() throws Exception {
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class, LauncherTest.openEntry(0, "Junk clean")).setup().get();
        // Each pass sleeps 10 ms and advances the main looper by 100 ms, running delayed posts,
        // for at most 500 passes. A visible total marks a finished scan or a kept result.
        for (int i = 0; i < 500 && activity.findViewById(R.id.total_text).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    /** The list's texts: section titles and row names. */
    static List<String> rows(JunkCleanActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.clean_list);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Rows use different layouts. The first of these ids found supplies the row's text, so
            // section titles and item names end up in one list.
            for (int id : new int[]{R.id.junk_name, R.id.apk_name, R.id.item_name, R.id.text}) {
                if (row.findViewById(id) != null) {
                    rows.add(((TextView) row.findViewById(id)).getText().toString());
                    break;
                }
            }
        }
        return rows;
    }

    static View row(JunkCleanActivity activity, String name) {
        ListView list = (ListView) activity.findViewById(R.id.clean_list);
        // lastIndexOf picks the row over a section title with the same text; for example, the
        // second Temporary files is the folder row under its header.
        return list.getAdapter().getView(rows(activity).lastIndexOf(name), null, list);
    }

    /** Taps the row and returns the dialog it opens. */
    public static Dialog tap(JunkCleanActivity activity, String name) {
        ((ListView) activity.findViewById(R.id.clean_list)).performItemClick(null, rows(activity).lastIndexOf(name), 0);
        // Returns the most recent dialog, which is the one the tap opened if it opened any.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int browserRows(String selection) {
        // Reads the provider's table directly with a raw SQL selection such as bookmark = 0.
        Cursor cursor = BrowserProvider.db.query("bookmarks", null, selection, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void scanListsEachSectionAndEachRowDialogCleansJustItsRow() throws Exception {
        // Registers the suggestions provider and adds two searches so the Search suggestions row
        // has entries.
        Robolectric.setupContentProvider(SuggestionsProvider.class, SuggestionsProvider.SUGGESTIONS.getAuthority());
        for (String search : new String[]{"weather", "flights"}) {
            ContentValues row = new ContentValues();
            row.put("display1", search);
            row.put("query", search);
            row.put("date", 1L);
            RuntimeEnvironment.getApplication().getContentResolver().insert(SuggestionsProvider.SUGGESTIONS, row);
        }
        JunkCleanActivity activity = open();
        List<String> rows = rows(activity);
        // After App caches and its two app rows, which come in either order (hence the set check),
        // the sections and their rows follow in fixed order. Temporary files and Thumbnails each
        // appear as both section title and row.
        assertEquals(Arrays.asList("Temporary files", "Temporary files", "Thumbnails", "Thumbnails",
                "Custom scan folders", "Logs", "Privacy", "Search suggestions", "Clipboard", "Browser history", "Bookmarks", "Downloads"),
                rows.subList(3, rows.size()));
        assertEquals("App caches", rows.get(0));
        assertEquals(new HashSet<String>(Arrays.asList("Chess", "Maps")), new HashSet<String>(rows.subList(1, 3)));

        assertEquals("2 entries", ((TextView) row(activity, "Search suggestions").findViewById(R.id.junk_size)).getText().toString());
        Dialog suggestions = tap(activity, "Search suggestions");
        // The dialog lists each query followed by a newline, in insertion order; OK clears the
        // whole suggestion store.
        assertEquals("weather\nflights\n", text(suggestions, R.id.content_text));
        suggestions.findViewById(R.id.ok_button).performClick();
        Cursor left = activity.getContentResolver().query(SuggestionsProvider.SUGGESTIONS, null, null, null, null);
        assertEquals(0, left.getCount());
        left.close();

        Dialog maps = tap(activity, "Maps");
        assertEquals("Maps", text(maps, R.id.junk_cache_name));
        // OK deletes both Maps cache folders, leaves Chess's cache alone and drops the Maps row.
        assertEquals("Contains 2 folders", text(maps, R.id.operation_text));
        maps.findViewById(R.id.ok_button).performClick();
        assertFalse(new File(storage, "Android/data/com.maps/cache").exists());
        assertFalse(new File(storage, "Android/data/com.maps/files/cache").exists());
        assertTrue(new File(storage, "Android/data/com.chess/cache/moves").exists());
        assertFalse(rows(activity).contains("Maps"));

        Dialog temp = tap(activity, "Temporary files");
        // Only Old/empty is listed and deleted; the other empty folder stays.
        assertEquals(new File(storage, "Old/empty").getPath() + "\n", text(temp, R.id.path_text));
        temp.findViewById(R.id.ok_button).performClick();
        assertFalse(new File(storage, "Old/empty").exists());
        assertTrue(new File(storage, "tencent/mobileQQ/diskcache").exists());

        Dialog thumbnails = tap(activity, "Thumbnails");
        assertEquals("Path: " + new File(storage, "DCIM/.thumbnails").getPath(), text(thumbnails, R.id.path_text));
        thumbnails.findViewById(R.id.ok_button).performClick();
        // The thumbnail folder itself stays but is emptied.
        assertEquals(0, new File(storage, "DCIM/.thumbnails").list().length);

        Dialog logs = tap(activity, "Logs");
        // The custom folder row lists only a.log, and OK leaves b.txt and sub/c.log in place.
        assertEquals(new File(storage, "Logs/a.log").getPath() + "\n", text(logs, R.id.path_text));
        logs.findViewById(R.id.ok_button).performClick();
        assertFalse(new File(storage, "Logs/a.log").exists());
        assertTrue(new File(storage, "Logs/b.txt").exists() && new File(storage, "Logs/sub/c.log").exists());

        Dialog history = tap(activity, "Browser history");
        // History lists the two visits' URLs. OK removes only bookmark 0 rows, keeping the saved
        // bookmark, and drops the history row.
        assertEquals("https://news.example/\nhttps://mail.example/\n", text(history, R.id.content_text));
        history.findViewById(R.id.ok_button).performClick();
        assertEquals(0, browserRows("bookmark = 0"));
        assertEquals(1, browserRows("bookmark = 1"));
        assertFalse(rows(activity).contains("Browser history"));
    }

    @Test
    public void longPressKeepsAnAppCacheFromLaterScansUntilCustomFoldersChange() throws Exception {
        JunkCleanActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.clean_list);
        int chess = rows(activity).indexOf("Chess");
        // Calls the long-press listener on the Chess row directly. That hides the row and puts
        // Chess on the whitelist, which the whitelist screen (launcher entry 2) shows under an App
        // caches header.
        list.getOnItemLongClickListener().onItemLongClick(list, null, chess, 0);
        assertFalse(rows(activity).contains("Chess"));
        JunksWhiteListActivity whitelist = Robolectric.buildActivity(JunksWhiteListActivity.class,
                LauncherTest.openEntry(2, "Junk whitelist")).setup().get();
        assertEquals(Arrays.asList("App caches", "Chess"), WhiteListsTest.texts(
                (ListView) whitelist.findViewById(R.id.junk_list), R.id.white_name));

        JunkCleanActivity reopened = Robolectric.buildActivity(JunkCleanActivity.class, LauncherTest.openEntry(0, "Junk clean")).setup().get();
        // Reopened without waiting, the total is already visible, so the kept result is shown and
        // Chess is still absent.
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.total_text).getVisibility());
        assertFalse(rows(reopened).contains("Chess"));
        write(new File(storage, "Notes/todo.txt"), 20);
        // Adding a user custom file leads to a new scan that lists it along with Maps, while the
        // whitelisted Chess stays out.
        CustomFolderUtils.addUserCustomFile(activity, new File(storage, "Notes/todo.txt").getPath());
        List<String> rescanned = rows(open());
        assertTrue(rescanned.containsAll(Arrays.asList("Maps", "todo.txt")));
        assertFalse(rescanned.contains("Chess"));
    }

    @Test
    public void browseOpensTheFileBrowserOnTheAppsCacheOrGameData() throws Exception {
        JunkCleanActivity activity = open();
        row(activity, "Chess").findViewById(R.id.junk_browse).performClick();
        FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView files = (ListView) browser.findViewById(R.id.file_list);
        // Browse on Chess opens the browser with one item, the app's cache folder. Clicking it
        // enters the folder, and back returns to the listing that holds the cache folder.
        assertEquals(1, files.getAdapter().getCount());
        assertEquals(new File(storage, "Android/data/com.chess/cache"), ((FileItem) files.getAdapter().getItem(0)).getFile());
        files.performItemClick(null, 0, 0);
        assertEquals("moves", ((FileItem) files.getAdapter().getItem(0)).getFile().getName());
        browser.onBackPressed();
        assertEquals(new File(storage, "Android/data/com.chess/cache"), ((FileItem) files.getAdapter().getItem(0)).getFile());

        // Maps has no OBB folder and shows no game data button. Chess's button starts the browser
        // with the game_data extra set, rooted at its OBB folder.
        assertEquals(View.GONE, row(activity, "Maps").findViewById(R.id.junk_game_data).getVisibility());
        row(activity, "Chess").findViewById(R.id.junk_game_data).performClick();
        Intent gameData = shadowOf(activity).getNextStartedActivity();
        assertTrue(gameData.getBooleanExtra("game_data", false));
        browser = Robolectric.buildActivity(FileBrowserActivity.class, gameData).setup().get();
        files = (ListView) browser.findViewById(R.id.file_list);
        assertEquals(new File(storage, "Android/obb/com.chess"), ((FileItem) files.getAdapter().getItem(0)).getFile());
    }

    @Test
    public void cleanRemovesEveryCheckedRowReportsTheSpaceAndCountsAClean() throws Exception {
        JunkCleanActivity activity = open();
        // Expected freed space: Chess cache 4096, plus Old/empty's own length as reported for a
        // directory, plus thumbnail 512 and a.log 100. Maps is left out because its check is
        // cleared below.
        long freed = 4096 + new File(storage, "Old/empty").length() + 512 + 100;
        // Row checkboxes toggle: Maps starts checked and is cleared, while Clipboard starts
        // unchecked and is set, as the results below show.
        row(activity, "Maps").findViewById(R.id.junk_check).performClick();
        row(activity, "Clipboard").findViewById(R.id.junk_check).performClick();
        activity.findViewById(R.id.clean_button).performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        assertEquals("Cleaning removes the checked items for good.", text(check, R.id.content_text));
        check.findViewById(R.id.ok_button).performClick();
        assertFalse(new File(storage, "Android/data/com.chess/cache").exists());
        assertTrue(new File(storage, "Android/data/com.maps/cache/tiles").exists());
        assertFalse(new File(storage, "Old/empty").exists() || new File(storage, "DCIM/.thumbnails/t1").exists()
                || new File(storage, "Logs/a.log").exists());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Cleaning the clipboard leaves it holding empty text. Browser history was not checked, so
        // both visits remain.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(2, browserRows("bookmark = 0"));
        assertEquals(SizeFormatter.valueToDiskSize(freed) + " freed", ((TextView) activity.findViewById(R.id.total_text)).getText().toString());
        // Cleaned rows disappear; the unchecked Maps row and the privacy rows that were not
        // cleaned remain.
        assertEquals(Arrays.asList("App caches", "Maps", "Privacy", "Search suggestions", "Browser history", "Bookmarks", "Downloads"), rows(activity));
        // The finished clean is counted once.
        assertEquals(1, RateUtils.getCleanTimes(activity));
    }

    @Test
    public void serviceWatchesApkFilesAndTheScreenDeletesTheCheckedOnes() throws Exception {
        write(new File(storage, "Apps/game.apk"), 300);
        write(new File(storage, "Games/racer.apk"), 200);
        // APK files under Android/obb are not watched, so only the first two are expected.
        write(new File(storage, "Android/obb/com.chess/skip.apk"), 10);
        // Launching the app starts the service, which is built from that started intent and
        // created here.
        LauncherTest.launch();
        ServiceController<fentedexService> service = Robolectric.buildService(fentedexService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // The application's set is fetched once and rechecked in each loop, so the watcher must
        // update it in place. Each loop polls every 10 ms for up to about 3 s.
        Set<String> observed = ((ApplicationEx) RuntimeEnvironment.getApplication()).getObserverApkList();
        Set<String> expected = new HashSet<String>(Arrays.asList(new File(storage, "Apps/game.apk").getPath(), new File(storage, "Games/racer.apk").getPath()));
        for (int i = 0; i < 300 && !observed.equals(expected); i++) {
            Thread.sleep(10);
        }
        assertEquals(expected, observed);
        write(new File(storage, "Apps/new.apk"), 100);
        new File(storage, "Games/racer.apk").delete();
        // A new APK appears and a watched one is deleted; the set follows both changes.
        expected = new HashSet<String>(Arrays.asList(new File(storage, "Apps/game.apk").getPath(), new File(storage, "Apps/new.apk").getPath()));
        for (int i = 0; i < 300 && !observed.equals(expected); i++) {
            Thread.sleep(10);
        }
        JunkCleanActivity activity = open();
        List<String> rows = rows(activity);
        // The APK section title is directly followed by the two watched files.
        assertEquals(Arrays.asList("APK files", "game.apk", "new.apk"), rows.subList(rows.indexOf("APK files"), rows.indexOf("APK files") + 3));
        row(activity, "game.apk").findViewById(R.id.apk_check).performClick();
        // The button label sums the checked APK sizes, here game.apk's 300 bytes.
        assertEquals("Clean APK files (300 B)", ((TextView) activity.findViewById(R.id.apk_clean_button)).getText().toString());
        activity.findViewById(R.id.apk_clean_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Clean APK files", text(dialog, R.id.header_text));
        assertEquals("Delete 1 APK files?", text(dialog, R.id.content_text));
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(new File(storage, "Apps/game.apk").exists());
        assertTrue(new File(storage, "Apps/new.apk").exists());
        assertFalse(rows(activity).contains("game.apk"));
        row(activity, "new.apk").performClick();
        // Tapping an APK row starts an activity whose data points at that file.
        assertEquals(new File(storage, "Apps/new.apk").getPath(), shadowOf(activity).getNextStartedActivity().getData().getPath());

        File fresh = new File(storage, "Fresh/one.apk");
        fresh.getParentFile().mkdirs();
        // The Fresh folder is new, so the file is deleted and rewritten every 20 ms, up to 300
        // times, until the watcher reports it.
        for (int i = 0; i < 300 && !observed.contains(fresh.getPath()); i++) {
            fresh.delete();
            write(fresh, 10);
            Thread.sleep(20);
        }
        assertTrue(observed.contains(fresh.getPath()));
        // Once the service is destroyed, a new APK in the same folder is not added within 500 ms.
        service.destroy();
        write(new File(storage, "Fresh/late.apk"), 10);
        Thread.sleep(500);
        assertFalse(observed.contains(new File(storage, "Fresh/late.apk").getPath()));
    }

    @Test
    public void downloadsAreListedByTypeAndTheCheckedOnesGoWithClean() throws Exception {
        // Uses the first configured download folder.
        File downloads = new File((String) AppConstants.downloadDirs.iterator().next());
        write(new File(downloads, "photo.jpg"), 10);
        write(new File(downloads, "song.mp3"), 20);
        write(new File(downloads, "Mail/paper.pdf"), 30);
        JunkCleanActivity activity = open();
        // Each download row describes its parent folder's name and a file type: Mail | Document
        // for the PDF, and the folder's own name | Audio for the MP3.
        assertEquals("From Mail | Document", ((TextView) row(activity, "paper.pdf").findViewById(R.id.item_desc)).getText().toString());
        assertEquals("From " + downloads.getName() + " | Audio", ((TextView) row(activity, "song.mp3").findViewById(R.id.item_desc)).getText().toString());
        ((ListView) activity.findViewById(R.id.clean_list)).performItemClick(null, rows(activity).indexOf("paper.pdf"), 0);
        ((ListView) activity.findViewById(R.id.clean_list)).performItemClick(null, rows(activity).indexOf("song.mp3"), 0);
        // The two row taps above check the PDF and the MP3. After clean they are deleted, while
        // the unchecked photo stays.
        activity.findViewById(R.id.clean_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertFalse(new File(downloads, "Mail/paper.pdf").exists() || new File(downloads, "song.mp3").exists());
        assertTrue(new File(downloads, "photo.jpg").exists());

        // The Downloads privacy row then counts 2 entries. Its dialog lists photo.jpg but not the
        // deleted song, and OK empties the download folder.
        assertEquals("2 entries", ((TextView) row(activity, "Downloads").findViewById(R.id.junk_size)).getText().toString());
        Dialog privacy = tap(activity, "Downloads");
        assertTrue(text(privacy, R.id.content_text).contains("photo.jpg"));
        assertFalse(text(privacy, R.id.content_text).contains("song.mp3"));
        privacy.findViewById(R.id.ok_button).performClick();
        assertEquals(0, downloads.list().length);
    }
}
