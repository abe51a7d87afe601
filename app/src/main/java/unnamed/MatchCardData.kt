package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * One article card of a feed as the card composables (MatchSelector, MatchDetails, MatchTag) draw
 * it: its title, image, tags (the first is shown) and the time beside the tag ([highlight]).
 */
data class MatchCardData(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val labels: List<Tag>,
    val highlight: String,
)

/** A tag shown under a card title. */
data class Tag(val label: String)

/** A served My Feed card as the card composables take it. */
fun MyFeedNewsFragment.Card.toMatchCardData(): MatchCardData = MatchCardData(
    id = disqusThreadId,
    title = cardFragment.headline,
    imageUrl = cardFragment.image?.cardImageFragment?.url,
    labels = cardFragment.tags.map { Tag(it.name) },
    highlight = publishClock(cardFragment.publishTime.toString()),
)

/** The local time of day ("20:15") of an ISO instant; empty when it cannot be read. */
private fun publishClock(iso: String): String = runCatching {
    val time = Instant.parse(iso).toLocalDateTime(TimeZone.currentSystemDefault())
    "%02d:%02d".format(time.hour, time.minute)
}.getOrDefault("")
