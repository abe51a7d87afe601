package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Returns true when the language is German and the duration between the given date and the
 * current date lies between -1 and 90 days, otherwise false.
 */
class GermanDateRangeCheck(
    val localeProvider: LabelFormatter,
    val clock: ClockSource,
) : EligibilityCheck {
    override fun isEligible(birthDate: DateTime?, dateType: ReferenceDateKind, info: CommercialInfo): Boolean {
        if (birthDate == null) {
            return false
        }

        // Only a lowercase label of exactly "de" passes.
        if (localeProvider.resolveLabel(LetterCase.Lowercase) != "de") {
            return false
        }
        // The reference date comes from currentDate() or from get() depending on dateType.
        val dateNow: DateTime = when (dateType) {
            ReferenceDateKind.BEFORE_DUE_DATE -> {
                clock.currentDate()
            }
            ReferenceDateKind.BEFORE_CAMPAIGN_END -> {
                clock.get().toDateComponents()
            }
        }

        // Both bounds are inclusive: a difference of 30 days passes, 91 days fails, and -1 day
        // passes.
        val difference = DateMath.between(birthDate, dateNow)
        val oneDayInMillis = (-1).toDuration(DurationUnit.DAYS)
        val ninetyDaysInMillis = 90.toDuration(DurationUnit.DAYS)

        return difference <= ninetyDaysInMillis &&
            difference >= oneDayInMillis
    }
}
