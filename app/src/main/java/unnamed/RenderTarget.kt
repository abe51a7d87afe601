/*
 * Closed set of three render targets. Each one's toString gives a short label.
 */
package unnamed

sealed interface RenderTarget {
    data object ViewTarget : RenderTarget {
        override fun toString(): String = "View"
    }
    data object CustomTarget : RenderTarget {
        override fun toString(): String = "Custom"
    }
    data object WindowTarget : RenderTarget {
        override fun toString(): String = "Window"
    }
}
