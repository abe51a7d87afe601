/*
 * Apollo fragment data: period type plus optional minute and extra.
 */
package unnamed

data class PeriodFragment(
    val type: PeriodType,
    val minute: Int?,
    val extra: Int?
): com.apollographql.apollo3.api.Fragment.Data
