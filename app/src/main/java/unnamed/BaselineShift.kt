package unnamed

import androidx.compose.runtime.Immutable

/**
 * A class to hold a baseline shift.
 */
@Immutable
public data class BaselineShift(
    public val multiplier: Float,
)
