/*
 * An empty marker interface; @Keep stops code shrinkers from removing or renaming it.
 */
package unnamed

import androidx.annotation.Keep
@Keep
interface ExperimentalMarker
