package unnamed

/** The drawing scope (size, density, draw calls) under the name the tree's files give it. */
typealias DrawHelper = androidx.compose.ui.graphics.drawscope.DrawScope
