package unnamed

/** A text layout's result under the name the tree's files give it. */
typealias ScaleState = androidx.compose.ui.text.TextLayoutResult
