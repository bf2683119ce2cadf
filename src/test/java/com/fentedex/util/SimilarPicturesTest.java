package com.fentedex.util;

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
import android.provider.MediaStore;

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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarPicturesTest {

    /** The device's media store: the JPEG photos made below. */
    public static class MediaStoreProvider extends ContentProvider {
        static final List<File> PHOTOS = new ArrayList<File>();

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE});
            for (File photo : PHOTOS) {
                cursor.addRow(new Object[]{photo.getPath(), photo.length(), "image/jpeg"});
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
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File photo(String name, String takenAt, int startColor, int endColor, boolean vertical, boolean mark) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, vertical ? 0 : 160, vertical ? 160 : 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, 160, 160, paint);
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
        exif.setAttribute(ExifInterface.TAG_DATETIME, takenAt);
        exif.saveAttributes();
        MediaStoreProvider.PHOTOS.add(file);
        return file;
    }

    /** Keeps only the JPEG's header and EXIF block, so its date reads but its picture can't decode. */
    private static File undecodable(String takenAt) throws Exception {
        File file = photo("broken", takenAt, Color.GRAY, Color.GRAY, false, false);
        RandomAccessFile data = new RandomAccessFile(file, "rw");
        data.seek(4);
        int exifLength = data.readUnsignedShort();
        data.setLength(4 + exifLength);
        data.close();
        return file;
    }

    @Test
    public void nearCopiesFormOneResultAndOthersStayOut() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MediaStoreProvider.PHOTOS.clear();
        File first = photo("first", "2026:05:01 10:00:00", Color.BLACK, Color.WHITE, false, false);
        File copy = photo("copy", "2026:05:01 10:00:02", Color.BLACK, Color.WHITE, false, true);
        photo("other", "2026:05:01 10:00:04", Color.BLACK, Color.WHITE, true, false);
        photo("dark", "2026:05:01 10:00:06", Color.BLACK, Color.BLACK, false, false);
        undecodable("2026:05:01 10:00:08");

        ImageUtils.getSimilarPicGroups(RuntimeEnvironment.getApplication());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.fentedex.powerclean_preferences", 0);
        for (int i = 0; i < 500 && !prefs.contains("similar_picture_total_size"); i++) {
            Thread.sleep(20);
        }
        assertEquals(first.getPath(), prefs.getString("image_path_result_card0", null));
        assertEquals(copy.getPath(), prefs.getString("image_path_result_card1", null));
        assertFalse(prefs.contains("image_path_result_card2"));
        assertEquals(first.length() + copy.length(), prefs.getLong("similar_picture_total_size", 0));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("image_grayArray_list", 0).contains(first.getPath()));
    }
}
