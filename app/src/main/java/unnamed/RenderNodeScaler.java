/*
 * Applies the given value as the RenderNode's X scale.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeScaler {
    public static void setScale(RenderNode renderNode, float scale) {
        renderNode.setScaleX(scale);
    }
}
