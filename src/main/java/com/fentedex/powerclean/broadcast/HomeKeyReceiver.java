/*
 * Hides both lock overlays when the "reason" extra reports the home key or the recent-apps key.
 * Home also ends the Flurry timed event and session, while recent-apps instead jumps to the home
 * screen. A null reason matches neither literal, so nothing runs.
 */
package com.fentedex.powerclean.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.flurry.android.FlurryAgent;
import com.fentedex.powerclean.locker.service.LockService;
import com.fentedex.powerclean.locker.service.ResentService;

public class HomeKeyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason)) {
            ResentService.hide(context);
            LockService.hide(context);
            FlurryAgent.endTimedEvent("ApplockUnlock");
            FlurryAgent.onEndSession(context);
        }else if("recentapps".equals(reason)){
            ResentService.hide(context);
            LockService.hide(context);
            Intent it = new Intent(Intent.ACTION_MAIN);
            it.addCategory(Intent.CATEGORY_HOME);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK is required because a receiver's context is not an Activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
            // The broadcast sent here has no "reason" extra, so if it comes back to this receiver
            // neither branch fires and no loop arises.
            Intent mIntent = new android.content.Intent(android.content.Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(mIntent);
        }
    }
}
