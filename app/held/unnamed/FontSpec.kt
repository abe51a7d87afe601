package unnamed

import android.content.Context
import android.graphics.Typeface

/**
 * Base font whose typeface is provided by a [TypefaceFactory].
 */
abstract class FontSpec : BottomNavSource {

    /**
     * Fixed at 2 and final, so subclasses cannot override it.
     */
    final override val priority: Int = 2
    /**
     * Every instance uses DefaultTypefaceFactory.
     */
    val factory: TypefaceFactory = DefaultTypefaceFactory

    interface TypefaceFactory {
        fun createTypeface(spec: FontSpec): Typeface
        suspend fun loadTypeface(context: Context, spec: FontSpec): Any?
    }
}
