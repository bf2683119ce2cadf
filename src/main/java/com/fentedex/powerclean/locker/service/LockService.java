package com.fentedex.powerclean.locker.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that keeps the app lock's overlay on screen; hiding the overlay ends it.
 */
public class LockService extends Service {

    public static void hide(Context context) {
        context.stopService(new Intent(context, LockService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
