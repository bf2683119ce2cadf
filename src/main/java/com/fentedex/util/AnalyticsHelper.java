/*
 * Builds notification analytics events and posts them to a stats endpoint, and also supplies the
 * channel and version code that go into them. postClickNotify takes the first pending
 * notification-show record from the global preferences, clears it, and computes the seconds
 * between show and click. It then hands the event to postNofityTask, which runs
 * SendAnalyticsRunnable on a new thread. sendAnalytics gathers device and app fields into a JSON
 * object, signs it with an MD5 digest, and POSTs it as a form. On HTTP 200 it stores the post time
 * and event type back into the same preferences. checkUpdate starts a background update check at
 * most once per day, as judged by UpdateManager.
 */
package com.fentedex.util;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.codec.AesEncryptor;
import com.fentedex.powerclean.model.bean.NotifyEvent;
import com.fentedex.update.UpdateManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class AnalyticsHelper {

    /**
     * The context must be an Activity whose Application is an ApplicationEx, or a Service. Any
     * other Context leaves pref null, so the first pref read throws and the outer catch ends the
     * call without sending anything.
     */
    static void sendAnalytics(Context context, NotifyEvent nEvent) {

        JSONObject jsonData = new JSONObject();

        SharedPreferences pref = null;

        // Every exception inside this block, whether from JSON, a null preference or encryption,
        // is swallowed by the empty outer catch, so callers never learn of a failure.
        try {
            if (context instanceof Activity) {
                pref = (((ApplicationEx) ((Activity) context).getApplication())).getGlobalSettingPreference();
            } else if (context instanceof Service) {
                // A Service reads the preferences file by name with mode 0 (MODE_PRIVATE), while
                // an Activity reaches them through ApplicationEx.
                pref = context.getSharedPreferences("com.fentedex.powerclean_preferences", 0);
            }

            String aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            jsonData.put("sub_ch", pref.getString("sub_ch", ""));
            jsonData.put("aid", aid);
            jsonData.put("client", 1);
            jsonData.put("model", DeviceInfo.getDeviceModel());
            // The IMEI is passed through AesEncryptor before it is put in the payload, so the raw
            // value is not sent.
            jsonData.put("imei", AesEncryptor.encrypt(DeviceInfo.getIMEI(context.getApplicationContext())));
            jsonData.put("osver", DeviceInfo.getOSVersion());
            jsonData.put("ch", getChannel(context));
            jsonData.put("api_level", Build.VERSION.SDK_INT);
            jsonData.put("ver", pkgVersion(context));

            jsonData.put("type", nEvent.type); // 点击显示或者 点击通知等
            jsonData.put("notification_type", nEvent.notificationType);
            jsonData.put("time_zone", Calendar.getInstance().getTimeZone().getID());

            // The duration is omitted only for show events. For example, a notification_click
            // event carries "during", and a notification_show event has no such key.
            if (!nEvent.type.equals("notification_show")) {
                jsonData.put("during", nEvent.during);
            }

            // The endpoint comes from the powerclean.stats_url system property, with the built-in
            // URL used when the property is unset.
            HttpPost httpPost = new HttpPost(System.getProperty("powerclean.stats_url", "http://stats.example/app/analysis/api.php"));
            List<org.apache.http.NameValuePair> params = new ArrayList<org.apache.http.NameValuePair>();

            params.add(new BasicNameValuePair("data", jsonData.toString()));

            // The signature is the MD5 of a fixed prefix, the exact JSON text and a fixed suffix.
            // jsonData is not changed between the two toString calls, so the signed text matches
            // the "data" parameter byte for byte.
            String sp = "SIG_PREFIX_PLACEHOLDER" + jsonData.toString() + "SIG_SUFFIX_PLACEHOLDER";
            String sig = DateStringUtils.MD5Encode(sp);

            params.add(new BasicNameValuePair("sig", sig));

            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            try {
                httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

                HttpResponse httpResponse = defaultHttpClient.execute(httpPost);
                // Only status 200 counts as delivered. The body is read and discarded, and then
                // notify_post_time (in milliseconds) and notify_post_type are saved. Any other
                // status leaves the preferences unchanged.
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    EntityUtils.toString(httpResponse.getEntity());
                    SharedPreferences.Editor e = pref.edit();
                    e.putLong("notify_post_time", System.currentTimeMillis());
                    e.putString("notify_post_type", nEvent.type);

                    e.commit();
                }
            } catch (ClientProtocolException e) {
                // Protocol and I/O failures are only printed. There is no retry, and the last-post
                // preferences keep their earlier values.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Releases the connection, whatever the status, and any body left unread.
                defaultHttpClient.getConnectionManager().shutdown();
            }

        } catch (Exception e) {

        }
    }

    /**
     * The method is synchronized, so concurrent callers decide in turn. A thread is started only
     * when UpdateManager reports that no check was made today, and the listener is handed to that
     * thread. The return value is false in every case, so results can only arrive through the
     * listener.
     */
    public synchronized static boolean checkUpdate(Context context, UpdateCheckListener listener) {
        UpdateManager updateManager = new UpdateManager(context, null);
        if (!updateManager.todayChecked()) {
            UpdateCheckThread updateThread = new UpdateCheckThread(updateManager, listener);
            updateThread.start();
        }

        return false;
    }

    /**
     * The channel is resolved in order: the stored "channel" preference, then the manifest
     * meta-data "channel", then the fixed default. For example, a stored "abc" is returned as is,
     * and a stored "" with meta-data "null" yields the default. Like sendAnalytics, this requires
     * an Activity or Service context.
     */
    public static String getChannel(Context context) {
        String ch = "";
        SharedPreferences pref = null;

        if (context instanceof Activity) {
            pref = (((ApplicationEx) ((Activity) context).getApplication())).getGlobalSettingPreference();
        } else if (context instanceof Service) {
            pref = context.getSharedPreferences("com.fentedex.powerclean_preferences", 0);
        }

        ch = pref.getString("channel", "");
        if ("".equals(ch)) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                ch = appInfo.metaData.getString("channel");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (!ch.equals("")) {
            // The literal text "null", as well as an empty value, is replaced by the default
            // channel.
            if ("null".equals(ch)) {
                ch = "zllwcplay";
            }
        } else {
            ch = "zllwcplay";
        }
        return ch;
    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup fails for any reason.
     */
    public static int pkgVersion(Context context) {
        int reVal = 0;
        try {
            reVal = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reVal;
    }

    /**
     * Eight notification kinds are checked in a fixed order: cpu, temp, app, auto, mem, junkfeq,
     * junksize, update. The first kind whose *_extra_toserver value is non-empty wins. Only that
     * kind's extra is cleared, so the same click is not reported twice, and other pending kinds
     * stay for later calls.
     */
    public synchronized static void postClickNotify(Activity activity) {

        try {
            SharedPreferences pref = (((ApplicationEx) activity.getApplication())).getGlobalSettingPreference();
            SharedPreferences.Editor e = pref.edit();

            NotifyEvent notifyEvent = new NotifyEvent();
            notifyEvent.type = "notification_click";

            if (!TextUtils.isEmpty(pref.getString("notify_cpu_extra_toserver", ""))) {
                notifyEvent.showTime = pref.getLong("notify_cpu_showtime_toserver", 0);
                notifyEvent.notificationType = pref.getString("notify_cpu_desc_toserver", "");
                e.putString("notify_cpu_extra_toserver", "");
                e.commit();

            } else if (!TextUtils.isEmpty(pref.getString("notify_temp_extra_toserver", ""))) {
                notifyEvent.showTime = pref.getLong("notify_temp_showtime_toserver", 0);
                notifyEvent.notificationType = pref.getString("notify_temp_desc_toserver", "");
                e.putString("notify_temp_extra_toserver", "");
                e.commit();

            } else if (!TextUtils.isEmpty(pref.getString("notify_app_extra_toserver", ""))) {
                notifyEvent.showTime = pref.getLong("notify_app_showtime_toserver", 0);
                notifyEvent.notificationType = pref.getString("notify_app_desc_toserver", "");
                e.putString("notify_app_extra_toserver", "");
                e.commit();

            } else if (!TextUtils.isEmpty(pref.getString("notify_auto_extra_toserver", ""))) {
                notifyEvent.showTime = pref.getLong("notify_auto_showtime_toserver", 0);
                notifyEvent.notificationType = pref.getString("notify_auto_desc_toserver", "");
                e.putString("notify_auto_extra_toserver", "");
                e.commit();

            } else if (!TextUtils.isEmpty(pref.getString("notify_mem_extra_toserver", ""))) {
                notifyEvent.showTime = pref.getLong("notify_mem_showtime_toserver", 0);
                notifyEvent.notificationType = pref.getString("notify_mem_desc_toserver", "");
                e.putString("notify_mem_extra_toserver", "");
                e.commit();

            } else if (!TextUtils.isEmpty(pref.getString("notify_junkfeq_extra_toserver", ""))) {
                notifyEvent.showTime = pref.getLong("notify_junkfeq_showtime_toserver", 0);
                notifyEvent.notificationType = pref.getString("notify_junkfeq_desc_toserver", "");
                e.putString("notify_junkfeq_extra_toserver", "");
                e.commit();

            } else if (!TextUtils.isEmpty(pref.getString("notify_junksize_extra_toserver", ""))) {
                notifyEvent.showTime = pref.getLong("notify_junksize_showtime_toserver", 0);
                notifyEvent.notificationType = pref.getString("notify_junksize_desc_toserver", "");
                e.putString("notify_junksize_extra_toserver", "");
                e.commit();

            } else if (!TextUtils.isEmpty(pref.getString("notify_update_extra_toserver", ""))) {
                notifyEvent.showTime = pref.getLong("notify_update_showtime_toserver", 0);
                notifyEvent.notificationType = pref.getString("notify_update_desc_toserver", "");
                e.putString("notify_update_extra_toserver", "");
                e.commit();

            } else {
                // With no pending record, the zero show time makes the check below skip posting.
                notifyEvent.showTime = 0;
                notifyEvent.notificationType = "";
            }

            // Both a non-zero show time and a non-empty type are required. A record whose showtime
            // key is missing reads as 0 and is not posted, even though its extra was already
            // cleared above.
            if ((notifyEvent.showTime != 0) && !TextUtils.isEmpty(notifyEvent.notificationType)) {
                notifyEvent.clickTime = System.currentTimeMillis() / 1000;
                // The show time is treated as seconds, matching the clickTime computed here. For
                // example, a show time of 1000 and a click at 1030 seconds give a duration of 30.
                notifyEvent.during = notifyEvent.clickTime - notifyEvent.showTime;
                postNofityTask(activity, notifyEvent);
            }
        } catch (Exception ep) {
        }
    }

    /**
     * Each event gets its own new thread, so the network work never runs on the caller's thread,
     * and this method returns at once.
     */
    public static void postNofityTask(Context context, NotifyEvent nEvent) {

        Thread thread = new Thread(new SendAnalyticsRunnable(context, nEvent));
        thread.start();

    }
}
