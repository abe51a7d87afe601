/*
 * Property delegate that resolves page colours. It prefers a function taken from a lazily created
 * value built from the settings store. When that lazy value is null, it falls back to a chain that
 * reads from the same store.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import kotlin.reflect.KProperty

class PageColorsDelegate(
    val settingsSource: SettingsStore,
    val dispatcher: ScopedDependencies,
    val tracker: ErrorHandler
) :
    ConfigResolver<Any?> {
    val sportsPageColorsName: String =
        KClassLookup.of(SportsDataPageColors.Generic::class.java).name()
    val lazyValue: LazyValue<(() -> Any?)?> =
        LazyFactory.lazy(SportsDataBackgroundsFactory(this, settingsSource))
    val fallback: LazyFunctionChain<Any?> =
        LazyFunctionChain<Any?>(
            arrayOf<() -> Any?>(SportsDataBackgroundsSource(settingsSource)),
            SportsDataBackgroundsReader(this)
        )

    public override fun getValue(
        thisRef: Any?,
        property: KProperty<*>?
    ): Any? {
        // A non-null function is called on every read, so its result is not cached here; the null
        // branch below falls through to the fallback chain.
        if (lazyValue.value != null) {
            val function = lazyValue.value
            if (function != null) {
                return function()
            }
            return null
        } else {
            return fallback.delegate.getValue(thisRef, property)
        }
    }

}
