/*
 * Interface with one method, scrollWith, taking a scroll scope and block.
 */
package unnamed

import androidx.compose.foundation.gestures.f
import androidx.compose.foundation.gestures.g

public interface ScrollBlock {

    public fun scrollWith(
        scrollScope: g,
        block: f,
    ): Any?
}
