/*
 * Checks the torch screen: its switch turns the camera flash on and off and releases the camera,
 * and brightness messages step the window brightness within limits. The flashlight object and its
 * camera and parameters are private, so a reflection helper reads them. The switch is clicked
 * three times in a row, and each click depends on the state the one before it left.
 */
package com.fentedex.powerclean.activity;

import android.hardware.Camera;
import android.widget.ToggleButton;

import com.fentedex.util.CameraFlashlight;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TorchActivityTest {

    /**
     * Takes the declaring class explicitly, because getDeclaredField does not search superclasses.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void switchLightsAndDarkensTorchAndLeavingReleasesCamera() throws Exception {
        ActivityController<TorchActivity> controller = Robolectric.buildActivity(TorchActivity.class).setup();
        TorchActivity activity = controller.get();
        Object flashlight = field(activity, TorchActivity.class, "flashlight");
        ToggleButton torchSwitch = (ToggleButton) activity.findViewById(R.id.torch_switch);

        // The first click opens the camera, sets torch mode and starts the preview.
        torchSwitch.performClick();
        Camera camera = (Camera) field(flashlight, CameraFlashlight.class, "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());

        torchSwitch.performClick();
        // The flash mode is read from the stored parameters, because the camera itself has been
        // released by this point.
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, ((Camera.Parameters) field(flashlight, CameraFlashlight.class, "parameters")).getFlashMode());
        assertTrue(shadowOf(camera).isReleased());

        // A third click opens a new camera, so the field is read again before the activity is
        // taken down.
        torchSwitch.performClick();
        camera = (Camera) field(flashlight, CameraFlashlight.class, "camera");
        controller.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());
        // Leaving the screen releases the camera and also clears the field, so a later click must
        // open a new one.
        assertNull(field(flashlight, CameraFlashlight.class, "camera"));
    }

    @Test
    public void messagesOneAndTwoStepBrightnessWithinRange() {
        TorchActivity activity = Robolectric.buildActivity(TorchActivity.class).setup().get();
        // The screen starts at half brightness, and the up button adds 0.1. That step is posted,
        // so the looper must be idled before reading it.
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        activity.findViewById(R.id.brightness_up).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(0.6f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        TorchHandler handler = new TorchHandler(activity);
        // Twelve messages with what 2 end at 0.1 and not below it, so the brightness has a floor
        // at 0.1.
        for (int i = 0; i < 12; i++) {
            handler.sendEmptyMessage(2);
        }
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(0.1f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
