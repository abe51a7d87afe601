/*
 * Runs one of three actions chosen by kind, casting target to the type that action needs. Kind 0
 * builds competition page arguments, kind 1 updates the match page's selected tab and closes its
 * route, and any other kind triggers the video player's full-screen handler.
 */
package unnamed

import android.os.Build

// Merged lambdas, selected by kind
class SwitchInvoker(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as CompetitionPageFragment).let { competitionPageFragment ->
                        val pageType = competitionPageFragment.pageType
                        val headerUuid = competitionPageFragment.lazyCoordinator.value.header.value?.uuid?.value
                        // The competition uuid comes from the fragment arguments first and falls
                        // back to the header's uuid. If neither is present, the !! throws; an
                        // unknown linking-tab name makes valueOf throw.
                        ArgumentsFactory.argumentsOf(
                            pageType,
                            CompetitionUuid(
                                competitionPageFragment.arguments?.getString("competitionUuid")
                                    ?: headerUuid!!
                            ),
                            competitionPageFragment.arguments?.getString(
                                "competitionLinkingTab"
                            )?.let(MatchListFilter::valueOf),
                            competitionPageFragment.arguments?.let { arguments ->
                                (if (Build.VERSION.SDK_INT >= 34) {
                                    // On API 34 and above the header is read through the compat
                                    // helper, and older versions use getParcelable.
                                    CompetitionHeaderCompat.getCompetitionHeader(arguments)
                                } else {
                                    arguments.getParcelable<CompetitionHeader>("competitionHeader")
                                }) as CompetitionHeader?
                            }
                        )
                    }
        1 -> (target as MatchPageFragment).let { matchPageFragment ->
                        matchPageFragment.viewModel.updateSelectedTabIndex()
                        matchPageFragment.viewModel.closeRoute()
                        Unit
                    }
        else -> (target as VideoPlayerContent).let { videoPlayerContent ->
                        videoPlayerContent.fullScreenIconClicked2()
                        Unit
                    }
    }
}
