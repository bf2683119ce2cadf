package com.fentedex.powerclean.locker.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that keeps the app lock's overlay over the recent-apps screen on screen; hiding the overlay ends it.
 */
public class ResentService extends Service {

    public static void hide(Context context) {
        context.stopService(new Intent(context, ResentService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
