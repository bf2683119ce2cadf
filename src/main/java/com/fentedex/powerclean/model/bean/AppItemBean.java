package com.fentedex.powerclean.model.bean;

/**
 * One app of the quiet-notifications list.
 */
public class AppItemBean {
}
