/*
 * Koin factory that builds a ClubInfoViewModel by resolving its four dependencies from the scope
 * without qualifiers; the injection parameters are ignored.
 */
package unnamed

import org.koin.core.scope.Scope
class ClubInfoViewModelFactory: (Scope, InjectionParameters) -> ClubInfoViewModel {
    override fun invoke(scope: Scope, parameters: InjectionParameters) = ClubInfoViewModel(
        analyticsTracker = scope.get(null, AnalyticsTracker::class, null),
        clubInfo = scope.get(null, ClubInfo::class, null),
        feedbackWidget = scope.get(null, FeedbackWidget2::class, null),
        linkHandler = scope.get(null, LinkHandler::class, null)
    )
}
