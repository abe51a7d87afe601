package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.R

/* Keeps a small pool of RippleHostView children that are handed out to ripple keys and reused. */
private class ChildPoolLayout(context: Context) : ViewGroup(context) {
    /** The maximum amount of [RippleHostView] children this layout should create. */
    private val maxChildren: Int = 5
    /** List of all created children (including inactive ones). */
    private val allChildren = ArrayList<RippleHostView>()
    /** The recycled [RippleHostView]s waiting for reuse. */
    private val recycledViews = ArrayList<RippleHostView>()
    /** A [RippleHostMap] mapping [RippleHostKey]s with their associated [RippleHostView]s */
    private val rippleMap = RippleHostMap()

    // Next child to take over in [obtainSlot] when no recycled view is left
    private var index = 1

    /**
     * Child 0 exists from the start, which is why index begins at 1.
     */
    init {
        // Let children draw outside their bounds
        clipChildren = false
        val initialChild = RippleHostView(context)
        addView(initialChild)
        allChildren.add(initialChild)
        recycledViews.add(initialChild)
        // Tag should hide it from the layout inspector.
        setTag(R.id.hide_in_inspector_tag, true)
    }

    /**
     * The key is always reset, even if it holds no host. A host is only recycled when one is
     * mapped.
     */
    fun recycle(key: RippleHostKey) {
        // Reset the key before its host is released.
        key.onResetRippleHostView()
        // Get the associated host and reset it.
        val rippleHost = rippleMap.keyToHost[key]
        // Both maps must stay inverses; removing from one requires removing from the other.
        if (rippleHost != null) {
            rippleHost.cancelRipple()
            // This is fine because both maps are inverses of each other.
            rippleMap.keyToHost.remove(key)?.let { rippleMap.hostToKey.remove(it) }
            recycledViews.add(rippleHost)
        }
    }

    /** Attempts to find an existing [RippleHostView] for this [key] and recycles one if it cannot be found. */
    fun obtainSlot(key: RippleHostKey): RippleHostView {
        // Check if there's an existing view for this key
        rippleMap.keyToHost[key]?.let { existingView ->
            return existingView
        }

        // First, reuse a recycled view if there is one
        var rippleHost = if (recycledViews.isNotEmpty()) {
            // Recycled views are reused oldest first.
            recycledViews.removeAt(0)
        } else null

        if (rippleHost == null) {
            // New children are created only until index wraps. Example: after init lastIndex is 0,
            // so index 1 creates child 1.
            rippleHost = if (index > allChildren.lastIndex) {
                // We have available space - create a new child
                RippleHostView(context).also { newChild ->
                    addView(newChild)
                    allChildren.add(newChild)
                }
            } else {
                // We've hit max children, take over an existing child
                allChildren[index].also { oldestChild ->
                    val oldKey = rippleMap.hostToKey[oldestChild]
                    // A taken-over child loses its old key, which is reset and unmapped before
                    // reuse.
                    if (oldKey != null) {
                        oldKey.onResetRippleHostView()
                        // This is fine because both maps are inverses of each other.
                        rippleMap.keyToHost.remove(oldKey)?.let { rippleMap.hostToKey.remove(it) }
                        oldestChild.cancelRipple()
                    }
                }
            }
            // Index cycles 1, 2, 3, 4, 0, so allChildren never grows past maxChildren; later slots
            // take over children in turn.
            index = if (index < maxChildren - 1) index + 1 else 0
        }

        // this is fine because both maps are inverses of each other.
        rippleMap.keyToHost[key] = rippleHost!!
        rippleMap.hostToKey[rippleHost] = key
        return rippleHost
    }

    /*
    * Many of these functions do nothing, this is because we want to have this layout take up no space.
    */

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures as 0x0 so the pool takes no space in its parent.
        setMeasuredDimension(0, 0)
    }

    /**
     * Ignored so that adding children here does not trigger a layout pass.
     */
    override fun requestLayout() {}
}
