/*
 * Empty BottomNavSource.BottomNavMarker implementation, kept through shrinking by @Keep.
 */
package unnamed

import androidx.annotation.Keep
@Keep
internal class NoopLoggerHandler : BottomNavSource.BottomNavMarker {
}
