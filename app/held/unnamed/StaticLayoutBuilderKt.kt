/*
 * Extension that passes a boolean flag for a StaticLayout builder on to
 * StaticLayoutBuilderImpl.setFlag.
 */
package unnamed

import android.text.StaticLayout

internal fun StaticLayout.Builder.applyFlag(flag: Boolean) {
    StaticLayoutBuilderImpl.setFlag(this, flag)
}
