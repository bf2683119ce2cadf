/*
 * Keeps a recycle bin for image files. storeFile copies a file into a dated folder under the
 * backup path as dat_<index> and records the original path in a SharedPreferences file named after
 * the date, keyed by that index. recoverFiles copies items back to their recorded paths, and
 * deleteFiles removes them for good. Both drop the record for each handled item, post a
 * ProgressEvent per item and finish with a RecycleFinishEvent on the default EventBus.
 */
package com.fentedex.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.FileUtils;

import com.fentedex.powerclean.model.event.ProgressEvent;
import com.fentedex.powerclean.model.event.RecycleFinishEvent;
import com.fentedex.powerclean.model.junk.FileRecycleItem;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class RecycleFileUtils {

    /**
     * Wraps the argument in single quotes for the shell and writes each embedded quote as '\'', so
     * a'b becomes 'a'\''b'.
     */
    private static String quoteForShell(String arg) {
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    private static void removeStoredPath(Context context, String date, String index) {
        context.getSharedPreferences(date, Context.MODE_MULTI_PROCESS).edit().remove(index).commit();
    }

    /**
     * Progress uses the item's position in the list, so later items report their position even
     * when an earlier one failed; exceptions are swallowed for each item.
     */
    public static void deleteFiles(Context context, List<FileRecycleItem> items) {
        for (FileRecycleItem item : items) {
            try {
                new File(item.getFilePath()).delete();
                // Both a Java delete and a shell rm -r are run; rm -r also removes a directory
                // along with its contents, which File.delete does not.
                ShellUtils.execDeleteJunkWithProcess("rm -r " + quoteForShell(item.getFilePath()));
                // The record index is the text after the last underscore, so .../dat_7 gives 7.
                String[] pathParts = item.getFilePath().split("_");
                removeStoredPath(context, item.getDateString(), pathParts[pathParts.length - 1]);
                ProgressEvent event = new ProgressEvent();
                event.setCurrent(items.indexOf(item) + 1);
                event.setTotal(items.size());
                EventBus.getDefault().post(event);
            } catch (Exception e) {

            }
        }
        EventBus.getDefault().post(new RecycleFinishEvent());
    }

    /**
     * Returns the next free index for the date and stores index + 1; the first call for a date
     * returns 0.
     */
    public static int getStoreIndex(Context context, String date) {
        SharedPreferences sp = context.getSharedPreferences(date, Context.MODE_MULTI_PROCESS);
        int index = sp.getInt("index", 0);
        sp.edit().putInt("index", index + 1).commit();
        return index;
    }

    /**
     * Returns an empty string when nothing is recorded for the index.
     */
    public static String getStorePath(Context context, String date, String index) {
        return context.getSharedPreferences(date, Context.MODE_MULTI_PROCESS).getString(index, "");
    }


    /**
     * Matches by extension only, ignoring case: .jpg, .jpeg, .png or .bmp.
     */
    public static boolean isRecycleFile(String filename) {
        return filename.toLowerCase().endsWith(".jpg") || filename.toLowerCase().endsWith(".jpeg")
                || filename.toLowerCase().endsWith(".png") || filename.toLowerCase().endsWith(".bmp");
    }

    public static void recoverFiles(Context context, List<FileRecycleItem> items) {
        // Counts only successful copies, so unlike deleteFiles the progress advances only for
        // items actually recovered.
        int recovered = 1;
        for (FileRecycleItem item : items) {
            File file = new File(item.getFilePath());
            String[] pathParts = item.getFilePath().split("_");
            String originName = getStorePath(context, item.getDateString(), pathParts[pathParts.length - 1]);
            File dstFile = new File(originName);
            File dstDirectory = dstFile.getParentFile();
            if (dstDirectory != null && !dstDirectory.exists()) {
                dstDirectory.mkdirs();
            }
            try {
                // A failed copy skips the item and keeps both the recycled copy and its record.
                if (!FileUtils.copyFile(file, dstFile)) {
                    continue;
                }
                // Asks the media scanner to index the restored file.
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + dstFile.getPath()));
                context.sendBroadcast(scanIntent);
                file.delete();
                removeStoredPath(context, item.getDateString(), pathParts[pathParts.length - 1]);
                ProgressEvent event = new ProgressEvent();
                event.setCurrent(recovered);
                event.setTotal(items.size());
                EventBus.getDefault().post(event);
                recovered++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        EventBus.getDefault().post(new RecycleFinishEvent());

    }

    /**
     * Returns true only if the copy succeeded, and the original file is left in place. The index
     * is taken before copying, so a failed copy leaves that index unused.
     */
    public static boolean storeFile(Context context, String filepath) {
        boolean flag = false;

        File file = new File(filepath);
        String date = DateStringUtils.getDateStringForToday();
        int index = getStoreIndex(context, date);
        String newPath = AppConstants.lionBackupPath + "Recycle" + File.separator + date;
        String newFilePath = newPath + File.separator + "dat_" + index;
        File newNoneMediaFile = new File(newPath);
        if (!newNoneMediaFile.exists()) {
            newNoneMediaFile.mkdirs();
        }
        if (FileUtils.copyFile(file, new File(newFilePath))) {
            flag = true;
            context.getSharedPreferences(date, Context.MODE_MULTI_PROCESS).edit().putString("" + index, filepath).commit();
        }

        return flag;
    }


}
