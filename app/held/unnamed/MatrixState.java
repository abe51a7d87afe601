/*
 * Keeps two 16-float matrices, a dirty flag and a queue of pending float arrays for matrix work
 * done with android.opengl.Matrix.
 */
package unnamed;

import android.opengl.Matrix;

@Deprecated
public final class MatrixState {
    public boolean dirty;
    public final float[] modelMatrix;
    public final float[] viewMatrix;
    public final TransformQueue<float[]> pendingTransforms;

    /**
     * Resets base to identity and writes a Y-axis rotation built from source elements 8 and 10,
     * divided by their length. If both elements are 0, the division yields NaN.
     */
    public static void setRotationY(float[] base, float[] source) {
        Matrix.setIdentityM(base, 0);
        float sy = (float)Math.sqrt(source[10] * source[10] + source[8] * source[8]);
        base[0] = source[10] / sy;   base[2] = source[8] / sy;
        base[8] = -source[8] / sy;   base[10] = source[10] / sy;
    }

    public MatrixState() {
        this.modelMatrix = new float[16];
        this.viewMatrix = new float[16];
        this.pendingTransforms = new TransformQueue<>();
    }
}
