package unnamed

/**
 * Outcome of a parse; every variant except [Failure] carries the parsed values.
 */
abstract class ParseResult {

    object Failure : ParseResult()

    data class Empty(override val values: ParsedValues) : ParseResult(), HasValues

    data class Success(override val values: ParsedValues) : ParseResult(), HasValues

    data class TooShortInput(override val values: ParsedValues) : ParseResult(), HasValues

    /**
     * Lets callers read values from Empty, Success and TooShortInput without matching each.
     */
    interface HasValues {
        val values: ParsedValues
    }
}
