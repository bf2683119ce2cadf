/*
 * Holds one shared set of rating-dialog settings, changed through chained setters, and decides
 * when to show the dialog. shouldShowRateDialog combines the first-time flag and Later count from
 * RatePreferences with the agree flag, cleanup count and install date from RateUtils.
 * showRateDialog builds the dialog through RateDialogFactory and shows it only if the activity is
 * not finishing.
 */
package com.fentedex.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.Date;

/**
 * 类说明 评星对话框开关设置类
 */
public class RateManager {

    private static final RateManager INSTANCE = new RateManager();

    /**
     * 安装后天数
     */
    private int installDays;
    /**
     * 启动APP次数
     */
    private int launchTimes;
    /**
     * 清理次数
     */
    private int cleanTimes;
    private int cleanInterval;
    private int maxRateTimes;

    /**
     * Passed to the dialog as its remind-later flag; when false, the Later button is hidden.
     */
    private boolean showNeutralButton;
    /**
     * 调试模式 为true时可以每次都弹出对话框
     */
    private boolean debug;
    /**
     * Passed to the dialog as its isFirstShow flag, which gates only its analytics events.
     */
    private boolean sendLog;
    /**
     * 评星对话框点击回调
     */
    private RateClickListener clickListener;

    /**
     * 构造器
     */
    private RateManager() {
        // Defaults: at least 3 days since the stored install date and 3 cleanups before the dialog
        // shows.
        installDays = 3;
        launchTimes = 10;
        cleanTimes = 3;
        cleanInterval = 1;
        maxRateTimes = -1;
        showNeutralButton = true;
        debug = false;
        sendLog = false;
    }

    /**
     * 清理次数是否到达设置次数
     */
    private boolean isCleanTimesReached(Context context) {

        return RateUtils.getCleanTimes(context) >= cleanTimes;
    }

    /**
     * 指定时间是否已过去
     *
     * @param since 起始日期
     * @param days  天数
     * @return true if now() is {days} days after {since}, false otherwise
     */
    private boolean hasElapsedDays(long since, int days) {
        Date now = new Date();
        // 24L keeps the product in long arithmetic; in int, 25 days would be 2,160,000,000 ms and
        // would overflow. Example: 3 days needs 259,200,000 ms to have passed.
        if (now.getTime() - since >= days * 24L * 60 * 60 * 1000)
            return true;
        else
            return false;
    }

    /**
     * 安装后天数是否已到达设置天数
     */
    private boolean isInstallDaysReached(Context context) {
        // The dialog's Later button calls RateUtils.setInstallDate, so this check measures from
        // whatever that call stores.
        long installDate = RateUtils.getInstallDate(context);
        return hasElapsedDays(installDate, installDays);
    }

    /**
     * 获得当前类实例
     */
    public static RateManager build() {
        return INSTANCE;
    }

    /**
     * 设置清理次数
     *
     * @param times 次数
     */
    public RateManager setCleanTimes(int times) {
        this.cleanTimes = times;
        return this;
    }

    /**
     * 设置是否开启调试模式
     */
    public RateManager setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * 设置安装后天数
     *
     * @param installDays 天数
     */
    public RateManager setInstallDays(int installDays) {
        this.installDays = installDays;
        return this;
    }

    public RateManager setLaunchTimes(int launchTimes) {
        this.launchTimes = launchTimes;
        return this;
    }

    /**
     * 设置评星按钮监听器
     */
    public RateManager setOnClickButtonListener(RateClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * setNeutralButton是否显示
     */
    public RateManager setShowNeutralButton(boolean isShow) {
        this.showNeutralButton = isShow;
        return this;
    }

    /**
     * 设置是否发送日志
     */
    public RateManager setmIsSendLog(boolean isSendLog) {
        this.sendLog = isSendLog;
        return this;
    }

    /**
     * 判断是否显示评星对话框
     */
    public boolean shouldShowRateDialog(Context context) {
        boolean shouldDisplay = false;
        RatePreferences mRatePreferences = new RatePreferences(context);

        // The first-time flag reads true until either button stores false, so the first showing
        // skips the install-days wait; the count holds Later clicks, and once it reaches 3 neither
        // branch passes.
        if (mRatePreferences.getPrefBoolean(true)
                && mRatePreferences.getPrefIntNumber() < 3) {
            // 第一次弹出对话框
            boolean isAgreeShowDialog = RateUtils.getIsAgreeShowDialog(context);
            boolean isCleanTimesReached = isCleanTimesReached(context);
            if (isAgreeShowDialog && isCleanTimesReached) {
                shouldDisplay = true;
            }

        } else if (mRatePreferences.getPrefIntNumber() < 3) {

            // 不是第一次弹出
            boolean isAgreeShowDialog = RateUtils.getIsAgreeShowDialog(context);

            // After any click, the install days are required as well. Example: after two Later
            // clicks the count is 2 and the dialog can return, but a third click makes it 3 and it
            // never shows again.
            if (isAgreeShowDialog && isInstallDaysReached(context) && isCleanTimesReached(context)) {
                shouldDisplay = true;
            }

        }

        return shouldDisplay;
    }

    /**
     * 弹出评星对话框
     */
    public void showRateDialog(Activity activity) {
        // 创建对话框
        Dialog ratingDialog = RateDialogFactory.createDialog(activity,
                showNeutralButton, clickListener, sendLog);
        // Non-cancelable, so only the dialog's own buttons close it.
        ratingDialog.setCancelable(false);
        ratingDialog.setCanceledOnTouchOutside(false);
        // 不是正在销毁
        if (!activity.isFinishing()) {
            try {
                ratingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 检查是否显示评星对话框 满足条件则显示
     */
    public boolean showRateDialogIfMeetsConditions(Activity activity) {
        boolean isShowDialog = false;
        // Debug skips every check, and the result is true even if the activity was finishing and
        // nothing was shown.
        if (debug || shouldShowRateDialog(activity)) {
            isShowDialog = true;
            showRateDialog(activity);
        }
        return isShowDialog;
    }

}
