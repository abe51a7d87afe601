/*
 * Keeps two mutable top-level strings and builds default NavigationOptions from the default color
 * scheme.
 */
package unnamed

var currentQuery: String = ""
var currentFilter: String = ""

object SessionState2 {
    fun defaultState(): NavigationOptions {
        return NavigationOptions(ColorSchemes.defaultScheme(), true, false, false, false, false, false)
    }
}
