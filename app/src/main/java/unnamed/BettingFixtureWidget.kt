/*
 * Declares the ObjectType named BettingFixtureWidgetMarket, with empty definition options in each
 * of its other three arguments.
 */
package unnamed

object BettingFixtureWidget {
    @JvmField
    val BETTING_FIXTURE_MARKET = ObjectType(
        "BettingFixtureWidgetMarket",
        DefinitionOptions.EMPTY,
        DefinitionOptions.EMPTY,
        DefinitionOptions.EMPTY
    )
}
