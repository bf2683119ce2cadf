/*
 * Robolectric test of the similar-pictures screen, run with native graphics so the JPEGs drawn
 * here have real pixels. A content provider registered at the media store authority serves a
 * static list of photo files, and the test edits that list between openings to change what a scan
 * sees. Each photo is a gradient with an EXIF time; photos drawn alike a few seconds apart form
 * the pairs the screen reports. open() clears the stored total, launches the screen and waits for
 * a scan to write it again. A picture deleted from the result is then recovered through the photo
 * recycle bin.
 */
package com.fentedex.powerclean.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.util.SizeFormatter;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryAlbumTest {

    /** The device's media store: the JPEG photos made below; a null one is a row with no path. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so the test and the provider instance the resolver builds share one list; a null
         * entry stands for a media row with no path.
         */
        static final List<File> PHOTOS = new ArrayList<File>();

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row holds the file's path, its length and a JPEG MIME type; a null entry gives
            // a null path and size 0.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE});
            for (File photo : PHOTOS) {
                cursor.addRow(new Object[]{photo == null ? null : photo.getPath(), photo == null ? 0 : photo.length(), "image/jpeg"});
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            // Treats the first selection argument as the file path and reports 1 only when that
            // path was listed and is now removed. The screen's delete must therefore pass the path
            // there.
            return PHOTOS.remove(new File(args[0])) ? 1 : 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File photo(String name, String takenAt, int startColor, int endColor, boolean vertical, boolean mark) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // A horizontal gradient unless vertical is set, in which case it runs top to bottom.
        // Photos sharing colours and direction look alike.
        paint.setShader(new LinearGradient(0, 0, vertical ? 0 : 160, vertical ? 160 : 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, 160, 160, paint);
        // The 12-pixel red square in the centre makes a near copy differ slightly from its
        // original.
        if (mark) {
            Paint dot = new Paint();
            dot.setColor(Color.RED);
            canvas.drawRect(70, 70, 82, 82, dot);
        }
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name + ".jpg");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ExifInterface exif = new ExifInterface(file.getPath());
        // TAG_DATETIME takes the EXIF yyyy:MM:dd HH:mm:ss form. The times put each pair a few
        // seconds apart and the groups an hour apart.
        exif.setAttribute(ExifInterface.TAG_DATETIME, takenAt);
        exif.saveAttributes();
        MediaStoreProvider.PHOTOS.add(file);
        return file;
    }

    /** Opens the screen from the launcher and waits until the scan has written the total. */
    private static GalleryAlbumActivity open() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.fentedex.powerclean_preferences", 0);
        // Removing the key first lets the loop below tell a fresh scan's total apart from an
        // earlier one.
        prefs.edit().remove("similar_picture_total_size").commit();
        GalleryAlbumActivity activity = Robolectric.buildActivity(GalleryAlbumActivity.class,
                LauncherTest.openEntry(0, "Similar pictures")).setup().get();
        // Polls every 20 ms for up to about 10 s, then idles the main looper so the results posted
        // by the scan are drawn.
        for (int i = 0; i < 500 && !prefs.contains("similar_picture_total_size"); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> shown(GalleryAlbumActivity activity) {
        List<String> shown = new ArrayList<String>();
        // Collects the content descriptions of visible result cards in CARDS order; the assertions
        // below show these are photo paths.
        for (int id : GalleryAlbumActivity.CARDS) {
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(activity.findViewById(id).getContentDescription().toString());
            }
        }
        return shown;
    }

    @Test
    public void showsThreePairsThenNoneThenOnlyTheOneLeftAndDeletedPicturesGoToTheRecycleBin() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MediaStoreProvider.PHOTOS.clear();
        // A row without a path, which the scan has to get past.
        MediaStoreProvider.PHOTOS.add(null);
        File first = photo("first", "2026:05:01 10:00:00", Color.BLACK, Color.WHITE, false, false);
        File copy = photo("copy", "2026:05:01 10:00:02", Color.BLACK, Color.WHITE, false, true);
        // Same colours as first but a vertical gradient, so it is not grouped with first or copy.
        photo("other", "2026:05:01 10:00:04", Color.BLACK, Color.WHITE, true, false);
        File night = photo("night", "2026:05:01 11:00:00", Color.WHITE, Color.BLACK, false, false);
        File nightCopy = photo("night2", "2026:05:01 11:00:03", Color.WHITE, Color.BLACK, false, true);
        File noon = photo("noon", "2026:05:01 12:00:00", Color.BLUE, Color.WHITE, false, false);
        File noonCopy = photo("noon2", "2026:05:01 12:00:03", Color.BLUE, Color.WHITE, false, true);
        File broken = photo("broken", "2026:05:01 11:00:06", Color.GRAY, Color.GRAY, false, false);
        // Resizes the file to four plus the low 16 bits of its first four bytes read as an int.
        // The assertions below show it then appears neither on a card nor in the total.
        RandomAccessFile data = new RandomAccessFile(broken, "rw");
        data.setLength(4 + ((data.readInt() & 0xffff)));
        data.close();

        GalleryAlbumActivity activity = open();
        // Only the first and night pairs get cards, while the total below counts all three pairs:
        // six pictures and their summed sizes.
        assertEquals(Arrays.asList(first.getPath(), copy.getPath(), night.getPath(), nightCopy.getPath()), shown(activity));
        assertEquals("6 similar pictures, " + SizeFormatter.valueToDiskSize(first.length() + copy.length() + night.length()
                + nightCopy.length() + noon.length() + noonCopy.length()), ((TextView) activity.findViewById(R.id.similar_total)).getText().toString());

        // Keeps a copy of the list, null entry and broken file included, to restore after the
        // empty scan.
        List<File> photos = new ArrayList<File>(MediaStoreProvider.PHOTOS);
        MediaStoreProvider.PHOTOS.clear();
        activity = open();
        // With no media rows there are no cards, and the total reads zero pictures and zero size.
        assertEquals(0, shown(activity).size());
        assertEquals("0 similar pictures, " + SizeFormatter.valueToDiskSize(0), ((TextView) activity.findViewById(R.id.similar_total)).getText().toString());

        MediaStoreProvider.PHOTOS.addAll(photos);
        // Only first and copy are left as a pair, so two cards show.
        MediaStoreProvider.PHOTOS.removeAll(Arrays.asList(night, nightCopy, noon, noonCopy));
        activity = open();
        assertEquals(Arrays.asList(first.getPath(), copy.getPath()), shown(activity));

        byte[] picture = java.nio.file.Files.readAllBytes(copy.toPath());
        // result_card1 is the second card, the one showing copy; tapping it marks copy for the
        // delete that follows.
        activity.findViewById(R.id.result_card1).performClick();
        activity.findViewById(R.id.delete_similar).performClick();
        // The file is gone from storage and, through the provider's delete, from the media list.
        assertFalse(copy.exists() || MediaStoreProvider.PHOTOS.contains(copy));
        FileRecycleActivity bin = Robolectric.buildActivity(FileRecycleActivity.class, LauncherTest.openEntry(0, "Photo recycle bin")).setup().get();
        ListView kept = (ListView) bin.findViewById(R.id.recycle_list);
        // Row 0 is the bin's day header, so the deleted picture is row 1.
        assertEquals("copy.jpg", ((CheckBox) kept.getAdapter().getView(1, null, kept)).getText().toString());
        kept.getAdapter().getView(1, null, kept).performClick();
        bin.findViewById(R.id.recover_button).performClick();
        // Recovery finishes asynchronously. This polls up to 200 times, idling the main looper on
        // each pass, then checks that the restored bytes match those saved before the delete.
        for (int i = 0; i < 200 && !copy.exists(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertArrayEquals(picture, java.nio.file.Files.readAllBytes(copy.toPath()));
    }
}
