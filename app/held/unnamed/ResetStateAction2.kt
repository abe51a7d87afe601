/*
 * Points a saved-value holder at a new registry, key, saver, value and inputs. It re-registers the
 * holder's existing entry only when the registry or the key actually changed.
 */
package unnamed

import kotlin.Unit

class ResetStateAction(
    @JvmField val holder: SavedValueHolder<Any>,
    @JvmField val mapper: ValueSaver<Any, out Any>,
    @JvmField val owner: ValueRegistry,
    @JvmField val label: String,
    @JvmField val value: Any?,
    @JvmField val args: Array<Any>?
) : () -> Unit {
    override fun invoke() {
        var changed = false
        if (holder.registry !== owner) {
            holder.registry = owner
            changed = true
        }
        if (holder.key != label) {
            holder.key = label
            changed = true
        }
        // Saver, value and inputs are overwritten on every call, but they never trigger
        // re-registration on their own.
        holder.saver = mapper
        holder.value = value
        holder.inputs = args
        val entry = holder.entry
        // Re-register under the new registry or key.
        if (entry != null && changed) {
            entry.unregister()
            holder.entry = null
            holder.register()
        }
    }
}
