/*
 * Maps a BigMatchFragment to a HeroCard by first looking up its match card in the repository, then
 * adding the hero image URL, round name, competition UUID, formatted date and sponsor.
 */
package unnamed

class HeroCardMapper(
    val heroRepository: HeroRepository,
    val dateFormatter: DateFormatter,
    val imageUrlFactory: Network2,
) {

    fun toHeroCard(bigMatchFragment: BigMatchFragment?): HeroCard? {
        // A null fragment, or one without a nested match fragment, yields null.
        val matchFragment = bigMatchFragment?.match?.matchFragment
            ?: return null

        // No hero card is built when the repository has no match card. The date shown comes from
        // this card, not from the fragment, and stays null when the card has no date.
        val matchCard = heroRepository.getMatchCard(matchFragment, isFullyVisible = true) ?: return null
        val heroImageId = bigMatchFragment.image.id
        with(bigMatchFragment) {
            return HeroCard(
                imageUrl = imageUrlFactory.create(heroImageId, ImageType.Hero),
                matchCard = matchCard,
                round = match.round.name,
                competitionUuid = CompetitionUuid(match.competition.uuid),
                formattedDate = matchCard.date?.let { dateFormatter.format(it, DateFormatter.Format.EEE_DD_MMM) },
                sponsor = bigMatchFragment.sponsorship?.toSponsor(),
            )
        }
    }
}
