package unnamed

data class MostReadWidgetFragment(
    val mostRead: MostRead?
) : ImageFragment {
    /**
     * The headline may be null, and cards is never null but may be empty.
     */
    data class MostRead(
        val headline: String?,
        val cards: List<Card>
    )

    data class Card(
        val disqusThreadId: String,
        val __typename: String,
        val cardFragment: CardFragment
    )
}
