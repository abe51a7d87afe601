/*
 * Abstract base that keeps an Android Context for its subclasses.
 */
package unnamed

import android.content.Context

abstract class ContextHolder3(val context: Context)
