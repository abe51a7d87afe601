/*
 * One-method handler given a Dismissible3; @Keep protects it from code shrinking.
 */
package unnamed

import androidx.annotation.Keep
@Keep
interface ActionHandler4 {

    fun handle(onDismiss: Dismissible3)
}
