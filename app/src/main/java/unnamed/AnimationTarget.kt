package unnamed

/** The layout direction (Ltr, Rtl) under the name the tree's files give it. */
typealias AnimationTarget = androidx.compose.ui.unit.LayoutDirection
