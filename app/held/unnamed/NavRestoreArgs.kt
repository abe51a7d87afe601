/*
 * An open subclass of BaseBundleArgs that passes all five constructor arguments straight through.
 */
package unnamed

import android.os.Bundle

open class NavRestoreArgs(
        id: Int,
        args: Bundle?,
        extras: Bundle?,
        keys: Set<*>?,
        enabled: Boolean
) : BaseBundleArgs(id, args, extras, keys, enabled)
