/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

/** The plain view component: the ad's host view itself. */
public class DefaultViewComponent implements ViewComponent {
    final AdHostView view;

    public DefaultViewComponent(AdHostView view) {
        this.view = view;
    }
}
