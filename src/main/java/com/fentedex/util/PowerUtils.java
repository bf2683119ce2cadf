/*
 * Holds static helpers: a check whether the current local hour falls in a window, and a delayed
 * post of a DialogEvent on the EventBus.
 */
package com.fentedex.util;

import com.fentedex.powerclean.model.event.DialogEvent;
import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PowerUtils {

	/**
	 * 判断是否为停止电池检测时间
	 */
	public static boolean isStopBatteryStat(int rangeHoursStart,int rangeHoursEnd) {

		SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
		Date date = new Date();
		String hour = sdf.format(date);

		int h = Integer.valueOf(hour);

		// Start is inclusive and end exclusive: with 0 and 6 this is true from 00:00 to 05:59;
		// with start equal to or above end it is false.
		if (rangeHoursStart <= h && h < rangeHoursEnd) {
			return true;
		}
		return false;

	}
	
	public static void markDialog() {
		new Thread() {

			@Override
			public void run() {
				try {
					// An interrupt during the wait skips the post.
					sleep(2500);
					EventBus.getDefault()
							.post(new DialogEvent());
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

		}.start();
	}

}
