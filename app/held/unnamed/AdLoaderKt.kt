/*
 * Requests an ad keyed by the card's uuid, forwarding the preview flag.
 */
package unnamed

fun AdRequester.loadAd(competitionCard: CompetitionCard, isFreePreview: Boolean){
    this.requestAd(competitionCard.uuid, competitionCard, isFreePreview = isFreePreview)
}
