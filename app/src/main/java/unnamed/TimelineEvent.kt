package unnamed

/**
 * One entry of the match page's commentary (PageItem.Commentary): a served commentary line
 * with an event (goal, card, substitution, missed penalty) is an [Entry], one with text only a [Header] (the held
 * timeline rows, MatchEventsKt3, draw the app's kinds of these, on names another version gives them).
 */
sealed class TimelineEvent {
    /** A commentary line's text under its minute. */
    data class Header(val title: String?, val subtitle: String) : TimelineEvent()

    /** A commentary line's event under its minute. */
    data class Entry(val title: String?, val event: MatchEvent3) : TimelineEvent()
}

/** The minute a match period shows: "12'", with added time "45+2'"; none without a minute. */
fun PeriodFragment.minuteLabel(): String? = minute?.let { minute -> extra?.let { "$minute+$it'" } ?: "$minute'" }
