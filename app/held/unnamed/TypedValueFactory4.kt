/*
 * Picks a preference provider for the field's type name, checking Boolean, Long, Int, Double and
 * String in that order. The first match wins, and no match returns null. Every provider reads the
 * same fixed key.
 */
package unnamed

internal class TypedValueFactory4(
    private val field: StringOrEmptyResolver,
    private val provider: SettingsStore
) : () -> Any? {

    private val adUnitId = "ad_unit_competition_page_top_banner"

    override fun invoke(): Any? {
        val type = field.typeName
        var theProvider: Any? = null
        when {
            // Primitive types are matched through javaPrimitiveType, while String is matched
            // through its Java class.
            Boolean::class.javaPrimitiveType!!.matches(type)->{
                theProvider =
                    BooleanProvider(
                        preferences = provider,
                        key = adUnitId,
                    )
            }
            Long::class.javaPrimitiveType!!.matches(type)->{
                theProvider =
                    LongProvider(
                        preferences = provider,
                        key = adUnitId,
                    )

            }
            Int::class.javaPrimitiveType!!.matches(type)->{
                theProvider =
                    IntProvider(
                        preferences = provider,
                        key = adUnitId,
                    )

            }
            Double::class.javaPrimitiveType!!.matches(type)->{
                theProvider =
                    DoubleProvider(
                        preferences = provider,
                        key = adUnitId,
                    )

            }
            String::class.java.matches(type)->{
                theProvider =
                    NonBlankStringProvider5(
                        preferences = provider,
                        key = adUnitId,
                    )
            }
        }

        // The cast throws ClassCastException if the chosen provider is not a no-argument function;
        // null passes through unchanged.
        return theProvider as (() -> Any?)?
    }
}
