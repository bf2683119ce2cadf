package com.fentedex.util;

/**
 * How Flip3dAnimation scales the view while it turns.
 */
public enum ScaleMode {
    /** Full size at both ends of the turn, the given scale in the middle. */
    SCALE_CYCLE;

    public float getScale(float scale, float interpolatedTime) {
        return (float) (1 - (1 - scale) * Math.sin(Math.PI * interpolatedTime));
    }
}
