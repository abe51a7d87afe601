package unnamed

/** A followed item's notification switches, as its page's bell shows them (FollowUseCase.followState). */
class HeaderData(val options: Map<CompetitionLevel, Boolean>) {
    val enabledCount: Int get() = options.count { it.value }
}

fun areAllEnabled(settings: HeaderData): Boolean = settings.options.values.all { it }

fun toNotificationItems(options: Map<CompetitionLevel, Boolean>, allEnabled: Boolean): NotificationLevels =
    options.toNotificationLevels(allEnabled)
