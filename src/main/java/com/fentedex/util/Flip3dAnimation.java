/*
 * Rotates a view in 3D around the X or Y axis, moving linearly from a start angle to an end angle
 * while scaling it about a fixed pivot. The constructor fixes angles, pivot and scale. initialize
 * creates the Camera, and applyTransformation uses it to build each frame's matrix. setDirection
 * picks the axis.
 */
package com.fentedex.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Flip3dAnimation extends Animation {
    private final float        fromDegrees;
    private final float        toDegrees;
    private final float        pivotX;
    private final float        pivotY;
    private Camera             camera;
    private float              scale;
    private final ScaleMode    scaleMode;
    // 0 rotates around the X axis, any other value around the Y axis
    private int                direction;

    public Flip3dAnimation(final float fromDegrees, final float toDegrees, final float pivotX, final float pivotY,
            final float scale, final ScaleMode scaleMode) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // Scales outside the open range (0, 1) fall back to 0.75: 0 or 1.5 becomes 0.75, while 0.5
        // is kept.
        this.scale = (scale <= 0 || scale >= 1) ? 0.75f : scale;
        this.scaleMode = (scaleMode == null) ? ScaleMode.SCALE_CYCLE : scaleMode;
        direction = 1;
    }

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation t) {

        // Linear interpolation: from 0 to 180 at interpolatedTime 0.5 gives 90 degrees.
        final float degrees = (this.fromDegrees + ((this.toDegrees - this.fromDegrees) * interpolatedTime));
        final float pivotX = this.pivotX;
        final float pivotY = this.pivotY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore stop rotations from piling up on the camera across frames; the rotation
        // survives only in the matrix written just before restore.
        camera.save();
        if (direction == 0) {
            camera.rotateX(degrees);
        } else {
            camera.rotateY(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();

        // Shifting the pivot to the origin before the rotation and back after makes the view turn
        // around (pivotX, pivotY) instead of its top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);

        matrix.preScale(this.scaleMode.getScale(this.scale, interpolatedTime),
                this.scaleMode.getScale(this.scale, interpolatedTime), pivotX, pivotY);

    }

    @Override
    public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // camera stays null until initialize runs, so applyTransformation depends on this call
        // coming first.
        this.camera = new Camera();
    }

    public void setDirection(final int direction) {
        this.direction = direction;
    }

}
