/*
 * Wraps a Context by passing it straight to ContextHolder3, adding nothing of its own.
 */
package unnamed

import android.content.Context

class ContextDelegate(context: Context) : ContextHolder3(context)
