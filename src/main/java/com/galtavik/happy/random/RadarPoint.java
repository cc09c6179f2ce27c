/*
 * Mutable holder for a radar point's center coordinates, angle, radius and dx, with alpha fixed at
 * 255.
 */
package com.galtavik.happy.random;

public class RadarPoint {
    public float dx = 0.8f;
    public final int alpha = 255;
    public float radius = 0;
    public int angle;
    public int centerX;
    @Override
    public String toString() {
        // The string form labels the object as Point and lists every field.
        return "Point{" +
                "dx=" + dx +
                ", alpha=" + alpha +
                ", radius=" + radius +
                ", angle=" + angle +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                '}';
    }
    public int centerY;
}
