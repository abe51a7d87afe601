/*
 * Defines one config record keyed "Promo" whose definition, store and remote options are all
 * empty.
 */
package unnamed

public object PromoConfig {
    @JvmField
    public val type: ConfigRecord = ConfigRecord(
        key = "Promo",
        definition = DefinitionOptions.EMPTY,
        store = DefinitionOptions.EMPTY,
        remote = DefinitionOptions.EMPTY
    )
}
