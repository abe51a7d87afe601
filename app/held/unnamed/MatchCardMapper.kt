/*
 * Maps a match card to a summary for display. It first picks a coarse status from the card's
 * variant, and that status then decides both text fields. Live and finished cards get a score
 * line, while the rest get an hour-and-minute kick-off time in the configured time zone. Live and
 * upcoming cards get the status description plus a weekday, day and month line, while the rest get
 * only the description. A null card yields null, and a null result from the date parser leaves the
 * text empty rather than throwing.
 */
package unnamed

import android.content.Context
import kotlinx.datetime.TimeZone

class MatchCardMapper(
  val dateParser: DateParser,
  val dayNames: StringResourceProvider,
  val monthNames: LabelProvider2,
  val timeZone: TimeZone,
  val context: Context,
) : RequestMapper {
  override fun process(source: MatchCard?): MatchSummary? {
    if (source == null) return null

    // Ended and abandoned matches count as Last, while delayed and cancelled ones fall to Unknown
    // and so show a kick-off time instead of a score.
    val status =
      when (source) {
        is MatchCard.Live -> MatchStatus.Live
        is MatchCard.Next -> MatchStatus.Next
        is MatchCard.Last, is MatchCard.Ended, is MatchCard.Abandoned -> MatchStatus.Last
        is MatchCard.Unknown, is MatchCard.Delayed, is MatchCard.Cancelled -> MatchStatus.Unknown
      }

    val matchId = source.getUuid()
    val teamAUuid = source.getTeamA()?.getUuid()
    val teamBUuid = source.getTeamB()?.getUuid()
    val teamAImage = source.getTeamA()?.getImageUrl()
    val teamBImage = source.getTeamB()?.getImageUrl()

    // Live and finished matches show the score, the others the kick-off time
    val startTimeText =
      when (status) {
        MatchStatus.Live, MatchStatus.Last -> {
          // Only Scored cards carry a result, so any other card here gives an empty string. A
          // missing side's score shows as 0, for example "2 - 0".
          val scored = source as? MatchCard.Scored
          scored?.let {
            "${it.getResult().getScore()?.getTeamA() ?: 0} - ${it.getResult().getScore()?.getTeamB() ?: 0}"
          }.orEmpty()
        }

        else -> {
          val isoString = source.getStartDate().getIsoString()
          // A null parse result makes the kick-off text empty.
          val instant = dateParser.parseIsoToMillis(isoString)
          instant?.toLocalDateTime(timeZone)?.let { dateTime ->
            StringUtils2.join(
              HashUtils3.padTwoDigits(dateTime.hour),
              ":",
              HashUtils3.padTwoDigits(dateTime.minute),
            )
          }.orEmpty()
        }
      }

    val statusDescription = describeStatus(source, context.resources)

    val formattedDate =
      when (status) {
        MatchStatus.Live, MatchStatus.Next -> {
          val primaryMessage = statusDescription
          val isoString = source.getStartDate().getIsoString()
          val instant = dateParser.parseIsoToMillis(isoString)
          val secondaryMessage =
            instant?.toLocalDateTime(timeZone)?.let { dateTime ->
              val dayOfWeek = dayNames.getStringResource(wj4.a(dateTime.a()))
              val monthName = monthNames(dateTime.monthNumber)
              "$dayOfWeek, ${dateTime.dayOfMonth} $monthName"
            }

          // An empty description shows only the date line, which avoids a leading newline; a null
          // date line then becomes empty through orEmpty.
          if (primaryMessage.isNotEmpty()) {
            StringUtils2.join(primaryMessage, "\n", secondaryMessage)
          } else {
            secondaryMessage
          }
        }

        else -> {
          statusDescription
        }
      }.orEmpty()

    return MatchSummary(
      matchId = matchId,
      status = status,
      teamAId = teamAUuid,
      teamBId = teamBUuid,
      teamAImage = teamAImage,
      teamBImage = teamBImage,
      scoreText = startTimeText,
      dateText = formattedDate,
    )
  }
}
