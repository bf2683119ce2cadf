/*
 * Switches the camera flash on and off from a toggle and keeps a window brightness level that the
 * buttons step through the handler. The brightness applies only to this screen's window. The
 * camera is released on pause and the flashlight torn down on destroy.
 */
package com.fentedex.powerclean.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.fentedex.util.CameraFlashlight;
import com.fentedex.util.FlashlightBase;
import com.shoujiqinglidashi.softbjkjcfrs.R;

/**
 * The torch screen: the switch lights and darkens the camera flash, and the brightness buttons
 * step the screen brightness through TorchHandler messages 1 (up) and 2 (down).
 */
public class TorchActivity extends BaseActivity {
    /** Screen brightness in tenths of the full level. */
    private float brightness = 5.0f;
    private final FlashlightBase flashlight = new CameraFlashlight();
    private final TorchHandler handler = new TorchHandler(this);

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_torch);
        ((ToggleButton) findViewById(R.id.torch_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    flashlight.turnOnTorch(false);
                } else {
                    flashlight.turnOffTorch();
                }
            }
        });
        findViewById(R.id.brightness_up).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handler.sendEmptyMessage(1);
            }
        });
        findViewById(R.id.brightness_down).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handler.sendEmptyMessage(2);
            }
        });
        // A zero step applies the starting level 5, which is half brightness, as soon as the
        // screen opens.
        adjustBrightness(0);
    }

    void adjustBrightness(float delta) {
        // Clamped to 1..10, so screenBrightness stays within 0.1..1.0 and never reaches 0. For
        // example, 9.5 + 1 = 10.5 becomes 10, giving 1.0.
        brightness = Math.max(1.0f, Math.min(10.0f, brightness + delta));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = brightness / 10.0f;
        // The changed attributes take effect only when set back on the window.
        getWindow().setAttributes(params);
    }

    protected void onPause() {
        super.onPause();
        // The camera is released on every pause; the toggle's checked state is not changed here.
        flashlight.releaseCam();
    }

    protected void onDestroy() {
        flashlight.killFlashlight();
        super.onDestroy();
    }
}
