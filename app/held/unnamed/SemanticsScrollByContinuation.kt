package unnamed

// Re-enters the scroll-by-semantics call with placeholder arguments.
suspend fun semanticsScrollBy(): Any? = androidx.compose.foundation.gestures.i.a(null, 0L)
