/*
 * Holds a context and a notification event so that AnalyticsHelper.sendAnalytics can be handed off
 * and run later as a Runnable.
 */
package com.fentedex.util;

import android.content.Context;
import com.fentedex.powerclean.model.bean.NotifyEvent;

final class SendAnalyticsRunnable
  implements Runnable
{
  final Context context;
  final NotifyEvent item;
  
  SendAnalyticsRunnable(Context context, NotifyEvent item) {
    this.context = context;
    this.item = item;
  }
  
  @Override
  public void run() {
    // Runs on whatever thread executes this Runnable, with the context and event fixed at
    // construction.
    AnalyticsHelper.sendAnalytics(this.context, this.item);
  }
}
