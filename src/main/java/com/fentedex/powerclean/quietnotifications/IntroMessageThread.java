/*
 * Background thread that drives an intro sequence by posting messages numbered 0 to 8 to the
 * activity's handler at fixed delays. Each message goes through the handler, which handles it on
 * its own looper thread, so the activity receives the steps in order.
 */
package com.fentedex.powerclean.quietnotifications;

import android.os.Message;
import android.os.SystemClock;

class IntroMessageThread extends Thread implements Runnable {

    final QuietNotificationsIntroActivity activity;
    Message              message;

    IntroMessageThread( final QuietNotificationsIntroActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        // Delays add up: steps 0 to 8 arrive about 1.0, 2.0, 2.5, 2.8, 3.1, 3.8, 4.3, 4.8 and 5.8
        // seconds after start. SystemClock.sleep ignores interrupts, so interrupting the thread
        // does not cut the sequence short.
        SystemClock.sleep(1000);

        message = new Message();
        message.what = 0;
        activity.handler.sendMessage(message);

        SystemClock.sleep(1000);
        message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);

        SystemClock.sleep(500);
        message = new Message();
        message.what = 2;
        activity.handler.sendMessage(message);

        SystemClock.sleep(300);
        message = new Message();
        message.what = 3;
        activity.handler.sendMessage(message);

        SystemClock.sleep(300);
        message = new Message();
        message.what = 4;
        activity.handler.sendMessage(message);

        SystemClock.sleep(700);
        message = new Message();
        message.what = 5;
        activity.handler.sendMessage(message);

        SystemClock.sleep(500);
        message = new Message();
        message.what = 6;
        activity.handler.sendMessage(message);
        SystemClock.sleep(500);

        message = new Message();
        message.what = 7;
        activity.handler.sendMessage(message);

        SystemClock.sleep(1000);

        message = new Message();
        message.what = 8;
        activity.handler.sendMessage(message);
    }

}
