package unnamed

/**
 * Wraps one String value; it is not a data class, so equality is by identity.
 */
class TextValue2
constructor(val value: String)
