/*
 * Uses widget data, tracker state and the enabled flag only as initial values, seeding one
 * observable state from each; the other four constructor arguments are kept as read-only
 * properties.
 */
package unnamed

/**
 * Holds the injected dependencies plus three observable states
 * created with structural equality.
 */
class StateHolderBundle(
    widgetData: BigMatchWidgetData,
    trackerState: AnalyticsTracker.State,
    enabled: Boolean,
    val settings: AnalyticsTracker,
    val colors: LinkHandler,
    val layoutDirection: MatchLoader,
    val textStyle: TextStyleConfig
) {
    val contentState: ObservableState = StateFactory3.createState(widgetData, StructuralEquality)
    val selectionState: ObservableState = StateFactory3.createState(trackerState, StructuralEquality)
    val enabledState: ObservableState = StateFactory3.createState(enabled, StructuralEquality)
}
