package com.fentedex.rate;

/**
 * 类描述:评星对话框点击回调接口类
 */
public interface RateClickListener {

}
