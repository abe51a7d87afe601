package unnamed

/** The Betting tab's view model with a partner id (PartnerIdProvider): the same edition disclaimers. */
class PartnerBettingViewModel(appConfig: RemoteConfig, editionProvider: EditionProvider) : BettingViewModel(appConfig, editionProvider)
