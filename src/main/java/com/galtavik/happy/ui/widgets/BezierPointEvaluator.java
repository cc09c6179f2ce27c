/*
 * TypeEvaluator that moves a PointF along a cubic Bezier curve. An animator calls evaluate with
 * fraction t and the PointF start and end values, and the two control points are fixed at
 * construction. Each call returns a new PointF.
 */
package com.galtavik.happy.ui.widgets;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public final class BezierPointEvaluator implements TypeEvaluator {
    public final PointF controlPoint1;
    public final PointF controlPoint2;

    public BezierPointEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    // Cubic Bezier curve from start to end through the two control points
    @Override
    public final Object evaluate(float t, Object startValue, Object endValue) {
        PointF start = (PointF) startValue;
        PointF end = (PointF) endValue;

        // With u = 1 - t the weights are u^3, 3u^2t, 3ut^2 and t^3. At t = 0.5 they are 0.125,
        // 0.375, 0.375 and 0.125, so start (0,0), controls (0,100) and (100,100) and end (100,0)
        // give (50, 75). t = 0 returns start and t = 1 returns end.
        float u = 1.0F - t;
        PointF result = new PointF();
        result.x = start.x * u * u * u
                + controlPoint1.x * 3.0F * u * u * t
                + controlPoint2.x * 3.0F * u * t * t
                + end.x * t * t * t;

        result.y = start.y * u * u * u
                + controlPoint1.y * 3.0F * u * u * t
                + controlPoint2.y * 3.0F * u * t * t
                + end.y * t * t * t;
        return result;
    }
}
