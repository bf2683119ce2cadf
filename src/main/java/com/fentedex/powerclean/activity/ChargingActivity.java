package com.fentedex.powerclean.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fentedex.powerclean.view.ChargingListView;
import com.shoujiqinglidashi.softbjkjcfrs.R;

/**
 * The charging screen the service opens after boosting on power connected: the battery level and
 * the apps stopped (String array extra "apps"). A rightward swipe over the list closes it.
 */
public class ChargingActivity extends BaseActivity {
    /** ChargingListView's scroll state once a drag is found to go right. */
    static final int SWIPED_RIGHT = 1;
    private ChargingListView list;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_charging);
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? 100 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        ((TextView) findViewById(R.id.battery_level)).setText(getString(R.string.battery_level, level >= 0 ? level * 100 / scale : 0));
        String[] apps = getIntent().getStringArrayExtra("apps");
        apps = apps != null ? apps : new String[0];
        ((TextView) findViewById(R.id.stopped_text)).setText(getString(R.string.charging_stopped, apps.length));
        list = (ChargingListView) findViewById(R.id.charging_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, apps));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE && list.scrollState == SWIPED_RIGHT) {
            finish();
        }
        return handled;
    }
}
