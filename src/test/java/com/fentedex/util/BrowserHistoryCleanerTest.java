package com.fentedex.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.Browser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrowserHistoryCleanerTest {

    /** The device's browser provider: visited pages (bookmark 0) and saved bookmarks (bookmark 1). */
    public static class BrowserProvider extends ContentProvider {
        static SQLiteDatabase db;

        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE bookmarks (title TEXT, url TEXT, bookmark INTEGER, date INTEGER)");
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("bookmarks", projection, selection, args, null, null, order);
        }

        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("bookmarks", selection, args);
        }

        public Uri insert(Uri uri, ContentValues values) {
            db.insert("bookmarks", null, values);
            return uri;
        }

        public String getType(Uri uri) {
            return null;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void visit(String title, int bookmark) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("url", "https://" + title + ".example/");
        row.put("bookmark", bookmark);
        row.put("date", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Browser.BOOKMARKS_URI, row);
    }

    private static int rows(String selection) {
        Cursor cursor = BrowserProvider.db.query("bookmarks", null, selection, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void codesClearClipboardHistoryBookmarksAndDownloads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(BrowserProvider.class, "browser");
        visit("news", 0);
        visit("mail", 0);
        visit("bank", 1);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("secret", "my password"));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        new File(downloads, "old/part").mkdirs();
        new File(downloads, "movie.mp4").createNewFile();

        BrowserHistoryCleaner cleaner = new BrowserHistoryCleaner(context);
        assertTrue(cleaner.histroyclearn(1));
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(cleaner.histroyclearn(2));
        assertEquals(0, rows("bookmark = 0"));
        assertEquals(1, rows("bookmark = 1"));

        assertTrue(cleaner.histroyclearn(3));
        assertEquals(0, rows(null));

        assertTrue(cleaner.histroyclearn(5));
        assertEquals(0, downloads.list().length);

        assertFalse(cleaner.histroyclearn(4));
    }
}
