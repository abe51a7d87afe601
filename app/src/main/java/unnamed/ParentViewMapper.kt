/*
 * Returns a view's parent if that parent is a View, else null; INSTANCE is a shared stateless
 * instance.
 */
package unnamed

import android.view.View
import kotlin.jvm.functions.Function1

class ParentViewMapper : Function1<View, View?> {
    companion object {
        @JvmField
        val INSTANCE: ParentViewMapper = ParentViewMapper()
    }

    override fun invoke(it: View): View? {
        return it.parent as? View
    }
}
