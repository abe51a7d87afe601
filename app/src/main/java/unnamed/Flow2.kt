package unnamed

// Compose's TextStyle under the name the tree's text files call it (Flow2.Default, copy).
typealias Flow2 = androidx.compose.ui.text.TextStyle
