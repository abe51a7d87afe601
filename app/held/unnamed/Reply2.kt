/*
 * Data class wrapping one Comment2, which defaults to a new instance.
 */
package unnamed

data class Reply(
    val comment: Comment2 = Comment2(),
)
