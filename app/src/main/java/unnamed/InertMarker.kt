/*
 * An empty class that @Keep protects from removal during code shrinking.
 */
package unnamed

import androidx.annotation.Keep
@Keep
class InertMarker
