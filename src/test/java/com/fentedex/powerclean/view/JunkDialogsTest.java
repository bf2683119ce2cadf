package com.fentedex.powerclean.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fentedex.powerclean.activity.MainActivity;
import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.powerclean.model.junk.CleanItem;
import com.fentedex.powerclean.model.junk.ExpandableNode;
import com.fentedex.powerclean.view.dialog.AppRestoreDialog;
import com.fentedex.powerclean.view.dialog.AppRestoreListener;
import com.fentedex.powerclean.view.dialog.PreinstallDetailDialog;
import com.fentedex.powerclean.view.dialog.PreinstallListener;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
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
    }
}
