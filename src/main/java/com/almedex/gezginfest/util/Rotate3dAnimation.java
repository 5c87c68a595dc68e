/*
 * Rotates a view in 3D around its own centre, moving each axis linearly from its start angle to
 * its end angle. The animation framework calls initialize before any frame; it records the centre
 * and creates the Camera that applyTransformation uses. Rotations are applied in the order X, then
 * Y, then Z.
 */
package com.almedex.gezginfest.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

    private final float fromXDegrees;
    private final float toXDegrees;
    private final float fromYDegrees;
    private final float toYDegrees;
    private final float fromZDegrees;
    private final float toZDegrees;
    private float centerX;
    private float centerY;
    private Camera camera;

    public Rotate3dAnimation(float fromXDegrees, float toXDegrees, float fromYDegrees, float toYDegrees, float fromZDegrees, float toZDegrees) {
        this.fromXDegrees = fromXDegrees;
        this.toXDegrees = toXDegrees;
        this.fromYDegrees = fromYDegrees;
        this.toYDegrees = toYDegrees;
        this.fromZDegrees = fromZDegrees;
        this.toZDegrees = toZDegrees;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // save and restore undo this frame's rotations, so they do not add up across frames.
        camera.save();
        // Each axis is blended linearly: going from 0 to 180 at interpolated time 0.5 gives 90
        // degrees.
        camera.rotateX(fromXDegrees + (toXDegrees - fromXDegrees) * interpolatedTime);
        camera.rotateY(fromYDegrees + (toYDegrees - fromYDegrees) * interpolatedTime);
        camera.rotateZ(fromZDegrees + (toZDegrees - fromZDegrees) * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();

        // Camera rotates around the origin, which is the view's top-left corner. Shifting by minus
        // the centre before the rotation and back after it moves the pivot to the middle, for
        // example to x 100 for a width of 200.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
