/*
 * Deferred regex match: each invoke passes the stored index and input to regex.b.
 */
package unnamed

class MatchResultAt(
    val regex: Regex,
    input: String,
    val index: Int
) : () -> MatchResult?,
    LambdaBase<MatchResult?>(0) {

    val input: CharSequence = input

    override fun invoke(): MatchResult? = regex.b(index, input)
}
