/*
 * Holds one optional betting flag, left absent unless it is explicitly given.
 */
package unnamed

import com.apollographql.apollo3.api.Optional

data class OptionFlags(
    val bettingContentAllowed: Optional<Boolean> = Optional.Absent
)
