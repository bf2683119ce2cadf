/*
 * Makes a DefaultViewComponent for the host view; the id and hashValue are not used.
 */
package com.lorrivel.android.gms.internal;

@SdkClass
public class ViewFactory implements ViewComponentFactory {
    @Override
    public ViewComponent create(AdHostView view, int id, String hashValue) {
        return new DefaultViewComponent(view);
    }
}
