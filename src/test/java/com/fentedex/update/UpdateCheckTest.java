/*
 * Robolectric tests that point the update check at a local UpdateServer through the system
 * property "powerclean.update_url", start the launcher and then step the main looper until the
 * expected dialog or started activity appears. The first test accepts the offered version and
 * expects an install intent for an APK file in the app's files directory that holds exactly the
 * served bytes; a second launch must not raise the server's check count above one. The second test
 * serves version 1 and expects one check and no dialog. The @After hook stops the server and
 * clears the property.
 */
package com.fentedex.update;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.standin.UpdateServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * Assigned by each test itself because each one serves a different version; stopServer
     * dereferences it after every test.
     */
    private UpdateServer server;

    @After
    public void stopServer() {
        server.stop();
        // Cleared so the next test's launch cannot reach a server that has already stopped.
        System.clearProperty("powerclean.update_url");
    }

    /**
     * Each step sleeps 10 ms so background threads can make progress, then runs everything queued
     * on the main looper; for example, idleFor(50) gives at least 500 ms of wall time.
     */
    private static void idleFor(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void dailyCheckOffersNewerVersionThenDownloadsAndInstallsIt() throws Exception {
        // The bytes are compared one by one with the downloaded file later, so any truncation or
        // corruption fails the test.
        byte[] apk = new byte[200000];
        Arrays.fill(apk, (byte) 7);
        server = new UpdateServer(5, "Version 5", "Faster cleaning", true, apk);
        System.setProperty("powerclean.update_url", server.getCheckUrl());
        LauncherTest.launch();
        // Polls for at most 500 steps (at least about 5 s) and stops as soon as a dialog has been
        // shown.
        for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            idleFor(1);
        }
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Version 5", shadowOf(offer).getTitle().toString());
        assertEquals("Faster cleaning", shadowOf(offer).getMessage().toString());
        // The offer must not be dismissable with back or by touching outside it; only its buttons
        // close it.
        assertFalse(shadowOf(offer).isCancelable());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent install = null;
        // getNextStartedActivity removes the intent it returns, so the loop keeps the first
        // activity start it sees.
        for (int i = 0; i < 500 && install == null; i++) {
            idleFor(1);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // The download has to land at nextVersion.apk in the app's files directory, not somewhere
        // else that holds the same bytes.
        assertEquals(new File(app.getFilesDir(), "nextVersion.apk").getPath(), install.getData().getPath());

        LauncherTest.launch();
        idleFor(50);
        // Still one check after the second launch and 50 idle steps, so the relaunch must not
        // query the server again.
        assertEquals(1, server.checks.get());
    }

    @Test
    public void noOfferWhenAppIsNewest() throws Exception {
        server = new UpdateServer(1, "Version 1", "", false, new byte[0]);
        System.setProperty("powerclean.update_url", server.getCheckUrl());
        LauncherTest.launch();
        // Waits for the first check to arrive, then gives 20 more steps for a dialog to be posted
        // before asserting that none was.
        for (int i = 0; i < 500 && server.checks.get() == 0; i++) {
            idleFor(1);
        }
        idleFor(20);
        assertEquals(1, server.checks.get());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
