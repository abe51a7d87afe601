package unnamed

/**
 * An empty marker implementation; it adds no behaviour of its own.
 */
@Keep3
internal class NoopLoggerHandler : BottomNavSource.BottomNavMarker {
}
