package com.fentedex.powerclean.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fentedex.powerclean.activity.MainActivity;
import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.powerclean.model.junk.CleanItem;
import com.fentedex.powerclean.model.junk.ExpandableNode;
import com.fentedex.powerclean.view.dialog.ApkCleanDialog;
import com.fentedex.powerclean.view.dialog.ApkCleanListener;
import com.fentedex.powerclean.view.dialog.AppRestoreDialog;
import com.fentedex.powerclean.view.dialog.AppRestoreListener;
import com.fentedex.powerclean.view.dialog.BrowserHistoryDialog;
import com.fentedex.powerclean.view.dialog.BrowserHistoryListener;
import com.fentedex.powerclean.view.dialog.EmptyFolderCleanDialog;
import com.fentedex.powerclean.view.dialog.EmptyFolderCleanListener;
import com.fentedex.powerclean.view.dialog.OtherCacheCleanDialog;
import com.fentedex.powerclean.view.dialog.OtherCacheCleanListener;
import com.fentedex.powerclean.view.dialog.PreinstallDetailDialog;
import com.fentedex.powerclean.view.dialog.PreinstallListener;
import com.fentedex.powerclean.view.dialog.SpaceSaveCheckDialog;
import com.fentedex.powerclean.view.dialog.SpaceSaveCheckListener;
import com.fentedex.powerclean.view.dialog.ThumbnailCleanDialog;
import com.fentedex.powerclean.view.dialog.ThumbnailCleanListener;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JunkDialogsTest {
    private Activity activity;
    private final List<Object> heard = new ArrayList<Object>();

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ExpandableNode node(CleanItem item) {
        ExpandableNode node = new ExpandableNode();
        node.setContent(item);
        return node;
    }

    private static CleanItem item(long size, String advice, String title) {
        return new CleanItem(0, null, size, "com.example", 0, true, "label", advice, title, null);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Shows the dialog; Cancel on a second copy only closes it, OK on the first tells the listener. */
    private void confirm(Dialog dialog, Dialog copy) {
        copy.show();
        copy.findViewById(R.id.cancel_button).performClick();
        assertFalse(copy.isShowing());
        assertTrue(heard.isEmpty());
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void apkCleanAndAppDialogsShowTheirTextAndPassTheirItem() {
        ApkCleanListener apkListener = new ApkCleanListener() {
            public void onCleanApks(List apks) {
                heard.add(apks);
            }
        };
        List<String> apks = Arrays.asList("/sdcard/a.apk", "/sdcard/b.apk");
        ApkCleanDialog apkDialog = new ApkCleanDialog(activity, apks);
        apkDialog.setListener(apkListener);
        apkDialog.show();
        assertEquals("Delete 2 APK files?", text(apkDialog, R.id.content_text));
        ApkCleanDialog apkCopy = new ApkCleanDialog(activity, apks);
        apkCopy.setListener(apkListener);
        confirm(apkDialog, apkCopy);
        assertSame(apks, heard.remove(0));

        final ApkInfo app = new ApkInfo();
        app.name = "Maps";
        app.mem = 3 * 1024 * 1024;
        app.running = true;
        AppRestoreDialog restore = new AppRestoreDialog(activity, app);
        AppRestoreListener restoreListener = new AppRestoreListener() {
            public void onAppRestore(ApkInfo appInfo) {
                heard.add(appInfo);
            }
        };
        restore.setListener(restoreListener);
        restore.show();
        assertEquals("Move Maps back to the phone storage?", text(restore, R.id.content_text));
        AppRestoreDialog restoreCopy = new AppRestoreDialog(activity, app);
        restoreCopy.setListener(restoreListener);
        confirm(restore, restoreCopy);
        assertSame(app, heard.remove(0));

        PreinstallDetailDialog preinstall = new PreinstallDetailDialog(activity, app);
        PreinstallListener preinstallListener = new PreinstallListener() {
            public void onDisable(ApkInfo appInfo) {
                heard.add(appInfo);
            }
        };
        preinstall.setListener(preinstallListener);
        preinstall.show();
        assertEquals("Maps", text(preinstall, R.id.header_text));
        assertTrue(text(preinstall, R.id.description_text).startsWith("Uses 3"));
        PreinstallDetailDialog preinstallCopy = new PreinstallDetailDialog(activity, app);
        preinstallCopy.setListener(preinstallListener);
        confirm(preinstall, preinstallCopy);
        assertSame(app, heard.remove(0));

        SpaceSaveCheckListener cleanListener = new SpaceSaveCheckListener() {
            public void clean() {
                heard.add("clean");
            }
        };
        SpaceSaveCheckDialog check = new SpaceSaveCheckDialog(activity);
        check.setListener(cleanListener);
        check.show();
        assertEquals("Cleaning removes the checked items for good.", text(check, R.id.content_text));
        SpaceSaveCheckDialog checkCopy = new SpaceSaveCheckDialog(activity);
        checkCopy.setListener(cleanListener);
        confirm(check, checkCopy);
        assertEquals("clean", heard.remove(0));
    }

    @Test
    public void junkNodeDialogsShowTheirContentAndPassNodeAndPositions() throws Exception {
        File dir = new File(activity.getCacheDir(), "junk");
        dir.mkdirs();
        CleanItem empty = item(0, "Empty folders", "empty");
        empty.pkgSetU = new LinkedHashSet<String>();
        for (int size : new int[]{1024, 2048}) {
            File file = new File(dir, "f" + size);
            FileOutputStream out = new FileOutputStream(file);
            out.write(new byte[size]);
            out.close();
            empty.pkgSetU.add(file.getPath());
        }
        final ExpandableNode emptyNode = node(empty);
        EmptyFolderCleanListener emptyListener = new EmptyFolderCleanListener() {
            public void onCleanTempFile(ExpandableNode junkItem, int groupIndex, int childIndex) {
                heard.add(Arrays.asList(junkItem, groupIndex, childIndex));
            }
        };
        EmptyFolderCleanDialog emptyDialog = new EmptyFolderCleanDialog(activity, emptyNode, 2, 5);
        emptyDialog.setListener(emptyListener);
        emptyDialog.show();
        assertEquals("Size: 3.0 KB", text(emptyDialog, R.id.size_text));
        assertEquals("Contains: 2 empty folders", text(emptyDialog, R.id.contain_text));
        EmptyFolderCleanDialog emptyCopy = new EmptyFolderCleanDialog(activity, emptyNode, 2, 5);
        emptyCopy.setListener(emptyListener);
        confirm(emptyDialog, emptyCopy);
        assertEquals(Arrays.asList(emptyNode, 2, 5), heard.remove(0));

        final ExpandableNode thumbNode = node(item(2048, "Thumbnails", "/sdcard/DCIM/.thumbnails"));
        ThumbnailCleanListener thumbListener = new ThumbnailCleanListener() {
            public void onCleanThumbnail(ExpandableNode junkItem, int groupIndex, int childIndex) {
                heard.add(Arrays.asList(junkItem, groupIndex, childIndex));
            }
        };
        ThumbnailCleanDialog thumbs = new ThumbnailCleanDialog(activity, thumbNode, 1, 3);
        thumbs.setListener(thumbListener);
        thumbs.show();
        assertEquals("Size: 2.0 KB", text(thumbs, R.id.size_text));
        assertEquals("Path: /sdcard/DCIM/.thumbnails", text(thumbs, R.id.path_text));
        ThumbnailCleanDialog thumbsCopy = new ThumbnailCleanDialog(activity, thumbNode, 1, 3);
        thumbsCopy.setListener(thumbListener);
        confirm(thumbs, thumbsCopy);
        assertEquals(Arrays.asList(thumbNode, 1, 3), heard.remove(0));

        CleanItem history = item(0, "History", "browser");
        history.browserHistoryList = new ArrayList<String>();
        for (int i = 0; i < 60; i++) {
            history.browserHistoryList.add("https://site" + i + ".example/");
        }
        final ExpandableNode historyNode = node(history);
        BrowserHistoryListener historyListener = new BrowserHistoryListener() {
            public void onBrowserClean(int position, ExpandableNode junkItem) {
                heard.add(Arrays.asList(junkItem, position));
            }
        };
        BrowserHistoryDialog historyDialog = new BrowserHistoryDialog(activity, 4, historyNode);
        historyDialog.setListener(historyListener);
        historyDialog.show();
        assertEquals(50, text(historyDialog, R.id.content_text).split("\n").length);
        BrowserHistoryDialog historyCopy = new BrowserHistoryDialog(activity, 4, historyNode);
        historyCopy.setListener(historyListener);
        confirm(historyDialog, historyCopy);
        assertEquals(Arrays.asList(historyNode, 4), heard.remove(0));
    }

    @Test
    public void otherCacheDialogExpandsAndCollapsesItsFolders() {
        CleanItem cache = item(4096, "Game cache", "cache");
        cache.pkgSetS = new LinkedHashSet<String>(Arrays.asList("/sdcard/game/cache", "/sdcard/game/tmp"));
        final ExpandableNode cacheNode = node(cache);
        OtherCacheCleanDialog dialog = new OtherCacheCleanDialog(activity, cacheNode, 0, 1);
        dialog.setListener(new OtherCacheCleanListener() {
            public void onCleanOtherFolder(ExpandableNode junkItem, int groupIndex, int childIndex) {
                heard.add(Arrays.asList(junkItem, groupIndex, childIndex));
            }
        });
        dialog.show();
        assertEquals("Contains 2 folders", text(dialog, R.id.operation_text));
        assertEquals(View.GONE, dialog.findViewById(R.id.path_layout).getVisibility());
        dialog.findViewById(R.id.expand_label).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.path_layout).getVisibility());
        assertEquals("/sdcard/game/cache\n/sdcard/game/tmp\n", text(dialog, R.id.path_text));
        dialog.findViewById(R.id.expand_label).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.path_layout).getVisibility());
        dialog.findViewById(R.id.ok_button).performClick();
        assertEquals(Arrays.asList(cacheNode, 0, 1), heard.remove(0));
    }
}
