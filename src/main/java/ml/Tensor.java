/*
 * Allocates a zeroed float array sized to the product of the shape's dimensions; the shape array
 * is kept as given.
 */
package ml;

/** A float tensor read from a model file: its shape and its values, one per element. */
public final class Tensor {
    public final int[] shape;
    public final float[] data;

    public Tensor(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int dim : shape) {
            // Example: shape {2, 3, 4} gives 24 floats, an empty shape gives 1, and any zero
            // dimension gives 0.
            size *= dim;
        }
        this.data = new float[size];
    }
}
