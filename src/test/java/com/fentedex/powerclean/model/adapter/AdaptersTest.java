package com.fentedex.powerclean.model.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.activity.MainActivity;
import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.powerclean.model.bean.FeatureInfo;
import com.fentedex.powerclean.model.bean.ProcessInfo;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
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
}
