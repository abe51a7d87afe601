package unnamed

/** Shared stateless [TextSelectionMarker] instance. */
object DefaultSink : TextSelectionMarker
