/*
 * Extends ViewFlipper so that each showNext and showPrevious call reports to one optional listener
 * after the page has changed, passing the flipper itself.
 */
package com.dl.zj.ui;

import android.content.Context;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper that tells its listener after every page change, the automatic ones included.
 */
public class NotifiableViewFlipper extends ViewFlipper {

    public interface OnFlipListener {
        void onShowPrevious(NotifiableViewFlipper flipper);

        void onShowNext(NotifiableViewFlipper flipper);
    }

    /**
     * The single listener. When it is null, page changes go unreported, and setting a new listener
     * replaces the old one.
     */
    private OnFlipListener onFlipListener;

    public NotifiableViewFlipper(Context context) {
        super(context);
    }

    public void setOnFlipListener(OnFlipListener onFlipListener) {
        this.onFlipListener = onFlipListener;
    }

    @Override
    public void showNext() {
        // The super call runs first, so the listener sees the flipper already on its new child.
        super.showNext();
        if (onFlipListener != null) {
            onFlipListener.onShowNext(this);
        }
    }

    @Override
    public void showPrevious() {
        super.showPrevious();
        if (onFlipListener != null) {
            onFlipListener.onShowPrevious(this);
        }
    }
}
