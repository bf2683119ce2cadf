package com.fentedex.rate;

import android.app.Dialog;
import android.content.Context;

/**
 * 类说明 评星对话框工厂类
 */
final class RateDialogFactory {
    /**
     * 创建对话框
     *
     * @param isRemindLater 是否设置neutral button(Remind by day button)
     * @param isSendLog     是否发送日志
     */
    static Dialog createDialog(Context context, final boolean isRemindLater, RateClickListener clickListener, final boolean isSendLog) {
        return new RatingDialog(context, isRemindLater, isSendLog);
    }
}
