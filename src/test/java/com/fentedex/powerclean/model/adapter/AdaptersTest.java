package com.fentedex.powerclean.model.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.activity.MainActivity;
import com.fentedex.powerclean.activity.MovedAppAdapter;
import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.powerclean.model.bean.DownloadInfo;
import com.fentedex.powerclean.model.bean.FeatureInfo;
import com.fentedex.powerclean.model.bean.ProcessInfo;
import com.fentedex.powerclean.model.junk.ExpandableNode;
import com.fentedex.powerclean.view.dialog.AppRestoreListener;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private Activity activity;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ApkInfo apk(String name, String pkg, long size) {
        ApkInfo apk = new ApkInfo();
        apk.name = name;
        apk.setPackageName(pkg);
        apk.size = size;
        return apk;
    }

    private static int resId(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void apkRowsShowTheirAppAndPassClicksAndChecks() {
        final List<Object> heard = new ArrayList<Object>();
        List<ApkInfo> apks = Arrays.asList(apk("Maps", "com.maps", 2048), apk("Gone", "com.gone", 1));
        apks.get(1).checked = true;
        ApkAdapter adapter = new ApkAdapter(activity, apks, new ApkActionListener() {
            public void onApkClick(ApkInfo apk) {
                heard.add(apk);
            }

            public void onApkCheckedChanged(int position, boolean checked) {
                heard.add(position + ":" + checked);
            }
        });
        View first = adapter.getView(0, null, null);
        View second = adapter.getView(1, null, null);
        assertEquals("Maps", text(first, R.id.apk_name));
        assertEquals("2.0 KB", text(first, R.id.apk_size));
        assertEquals(android.R.drawable.sym_def_app_icon, resId((ImageView) second.findViewById(R.id.package_icon)));
        assertTrue(((CheckBox) second.findViewById(R.id.apk_check)).isChecked());
        first.performClick();
        first.findViewById(R.id.apk_check).performClick();
        assertSame(apks.get(0), heard.get(0));
        assertEquals("0:true", heard.get(1));
        assertTrue(apks.get(0).isChecked());
    }

    @Test
    public void categoryAdapterTitlesEachSectionBeforeItsRows() {
        CategoryAdapter adapter = new CategoryAdapter(activity);
        adapter.addCategory("Apps", new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        adapter.addCategory("Files", new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("c", "d", "e")));
        assertEquals(7, adapter.getCount());
        assertEquals("Files", text(adapter.getView(3, null, null), R.id.text));
        assertEquals("c", adapter.getItem(4));
        assertEquals("e", ((TextView) adapter.getView(6, null, null)).getText().toString());
        assertEquals(0, adapter.getItemViewType(3));
        assertEquals(2, adapter.getItemViewType(4));
    }

    @Test
    public void deviceAdaptersShowFeaturesAndCollapseToTwoRows() {
        List<FeatureInfo> features = new ArrayList<FeatureInfo>();
        for (String name : new String[]{"CPU", "GPU", "Battery"}) {
            FeatureInfo feature = new FeatureInfo();
            feature.setName(name);
            feature.setDescription(name + " ok");
            features.add(feature);
        }
        CollapsibleDeviceAdapter collapsible = new CollapsibleDeviceAdapter(activity, features);
        assertEquals(3, collapsible.getCount());
        collapsible.setIsOpen(false);
        assertEquals(2, collapsible.getCount());
        assertEquals("GPU ok", text(collapsible.getView(1, null, null), R.id.device_column_description));
        DeviceColumnAdapter columns = new DeviceColumnAdapter(activity, features);
        assertEquals("Battery", text(columns.getView(2, null, null), R.id.device_column_name));

        ProcessInfo hot = new ProcessInfo();
        hot.setProcess_Name("Game");
        hot.setProcess_PackgeName("com.game");
        hot.setProcess_Cpu(42.7f);
        View row = new CpuBoostAdapter(activity, Arrays.asList(hot)).getView(0, null, null);
        assertEquals("Game", text(row, R.id.txt_app_name));
        assertEquals("42%", text(row, R.id.txt_cpu_usage));
    }

    private static ExpandableNode download(int type, String name, long size, boolean checked) {
        DownloadInfo info = new DownloadInfo();
        info.type = type;
        info.name = name;
        info.path = "/sdcard/Download/" + name;
        info.source = "Chrome";
        info.size = size;
        info.checked = checked;
        ExpandableNode node = new ExpandableNode();
        node.setContent(info);
        return node;
    }

    @Test
    public void downloadRowsShowTypeIconNameSourceSizeAndCheck() {
        android.widget.ListView list = new android.widget.ListView(activity);
        DownloadAdapter adapter = new DownloadAdapter(activity, new ArrayList<ExpandableNode>(Arrays.asList(
                download(1, "app.apk", 3 * 1024 * 1024, true), download(3, "song.mp3", 10, false),
                download(4, "clip.mp4", 10, false), download(2, "doc.pdf", 10, false), download(7, "x.bin", 10, false))));
        View apk = adapter.getView(0, null, list);
        assertEquals(R.drawable.apk_type, resId((ImageView) apk.findViewById(R.id.item_icon)));
        assertEquals("From Chrome | APK", text(apk, R.id.item_desc));
        assertEquals("3.0 MB", text(apk, R.id.download_size));
        assertEquals(R.drawable.checked, shadowOf(apk.findViewById(R.id.check).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.audio_type, resId((ImageView) adapter.getView(1, null, list).findViewById(R.id.item_icon)));
        assertEquals(R.drawable.video_type, resId((ImageView) adapter.getView(2, null, list).findViewById(R.id.item_icon)));
        assertEquals(R.drawable.doc_type, resId((ImageView) adapter.getView(3, null, list).findViewById(R.id.item_icon)));
        View other = adapter.getView(4, null, list);
        assertEquals(R.drawable.file, resId((ImageView) other.findViewById(R.id.item_icon)));
        assertEquals(R.drawable.unchecked, shadowOf(other.findViewById(R.id.check).getBackground()).getCreatedFromResId());
    }

    @Test
    public void movedAppRestoreButtonOpensRestoreDialogForItsRow() {
        final List<ApkInfo> restored = new ArrayList<ApkInfo>();
        List<ApkInfo> apps = Arrays.asList(apk("Maps", "com.maps", 1), apk("Notes", "com.notes", 1));
        MovedAppAdapter adapter = new MovedAppAdapter(activity, apps, new AppRestoreListener() {
            public void onAppRestore(ApkInfo appInfo) {
                restored.add(appInfo);
            }
        });
        View row = adapter.getView(1, null, null);
        assertEquals("Notes", text(row, R.id.apk_name));
        row.findViewById(R.id.restore_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Move Notes back to the phone storage?", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        dialog.findViewById(R.id.ok_button).performClick();
        assertEquals(Arrays.asList(apps.get(1)), restored);
    }
}
