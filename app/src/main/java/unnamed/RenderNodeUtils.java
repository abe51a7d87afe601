/*
 * A static helper that sets a RenderNode's rotation about the x axis, in degrees.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeUtils {

    public static void setRotationX(RenderNode renderNode, float rotationX) {
        renderNode.setRotationX(rotationX);
    }

}
