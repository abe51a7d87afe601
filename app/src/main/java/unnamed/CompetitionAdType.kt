package unnamed

/** The competition page's ad slots in its tabs (no ad SDK is joined in this app: none loads or is drawn). */
sealed class CompetitionAdType : AdType2() {
    data object Header : CompetitionAdType()
    data object Inline : CompetitionAdType()
}
