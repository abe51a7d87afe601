/*
 * Turns on a compositing layer for a RenderNode, passing a null Paint.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeCompat {
    public static void enableCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(true, null);
    }
}
