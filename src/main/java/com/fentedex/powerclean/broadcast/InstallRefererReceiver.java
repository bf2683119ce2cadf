/*
 * Reads the store install referrer, URL-decodes it and splits it into "&"-separated key=value
 * pairs. It writes the "channel" value, together with the whole decoded referrer, and the "sub_ch"
 * value to shared preferences, committing each pair as it goes. Any exception, such as the
 * NullPointerException from a null action, is swallowed.
 */
package com.fentedex.powerclean.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.net.URLDecoder;

public class InstallRefererReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
                if (intent.hasExtra("referrer")) {
                    String referrer = intent.getStringExtra("referrer");
                    // Decoding comes before splitting, so an encoded "%26" or "%3D" inside a value
                    // becomes a separator: "channel%3Dabc%26sub_ch%3D7" yields channel "abc" and
                    // sub_ch "7".
                    referrer = URLDecoder
                            .decode(referrer, "UTF-8");

                    String[] params = referrer.split("&");
                    for (String param : params) {

                        // A pair like "channel=" splits to one element, so childs[1] throws and
                        // the catch ends the loop, though pairs committed earlier stay saved;
                        // "a=b=c" keeps only "b".
                        String[] childs = param.split("=");
                        if (childs[0].equals("utm_source")) {

                            String utm_source = childs[1];
                        } else if (childs[0].equals("channel")) {
                            SharedPreferences prefs = context.getSharedPreferences("com.fentedex.powerclean_preferences",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("channel", childs[1]);
                            editor.putString("referrer", referrer);
                            editor.commit();
                        } else if (childs[0].equals("sub_ch")) {
                            SharedPreferences prefs = context.getSharedPreferences("com.fentedex.powerclean_preferences",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("sub_ch", childs[1]);
                            editor.commit();
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
    }

}
