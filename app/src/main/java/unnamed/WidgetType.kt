package unnamed

/** The schema's betting fixture widget type (GetMatchPageQuery.BettingFixtureWidgetsList.type); [value] is its served name. */
enum class WidgetType(val value: String) {
    UNKNOWN__("UNKNOWN__"),
}
