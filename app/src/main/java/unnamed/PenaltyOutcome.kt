package unnamed

/** One kick of a penalty shoot-out as the key events tab shows it (MatchPageViewModelHelper.buildShotSummary). */
enum class PenaltyOutcome {
    Scored,
    Missed,
    Saved,
}
