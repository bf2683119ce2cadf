/*
 * Wraps one private preferences file that holds the rating first-time flag and a count. A single
 * editor is made in the constructor and reused by both setters, and each setter commits
 * synchronously.
 */
package com.fentedex.rate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类说明 首选项工具类
 */
public class RatePreferences {
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;
    // 文件名
    private String prefFileName = "is_frist";
    // 保存时间的键
    private String timeKey = "time";
    // 保存数字的键
    private String numberKey = "number";
    // 是否是第一次运行的键
    private String firstTimeKey = "frist_time";

    /**
     * 构造器
     */
    public RatePreferences(Context context) {
        mPreferences = context.getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * 获取保存boolean的首选项
     *
     * @param isFrist 默认值
     */
    public boolean getPrefBoolean(boolean isFrist) {
        // The caller supplies the default; RateManager and RatingDialog pass true, so an unset
        // flag reads as the first time.
        return mPreferences.getBoolean(firstTimeKey, isFrist);
    }

    /**
     * 获取保存int的首选项
     */
    public int getPrefIntNumber() {
        // Returns 0 when the count has never been written.
        return mPreferences.getInt(numberKey, 0);
    }

    /**
     * 保存boolean的首选项
     */
    public void setPrefBoolean(boolean isFrist) {

        mEditor.putBoolean(firstTimeKey, isFrist);
        mEditor.commit();
    }

    /**
     * 保存int值的首选项
     */
    public void setPrefIntNumber(int number) {
        // Callers read the count, add one and write it back.
        mEditor.putInt(numberKey, number).commit();
    }

}
