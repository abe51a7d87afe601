/*
 * Wraps the spacer, title, divider and stats title blocks in ComposableLambda holders, each with
 * its own fixed key number and composableLambdaInstance set to false.
 */
package unnamed

internal object MatchStatsComposables {

    val SpacerLambda = ComposableLambda(
        -680618258,
        composableLambdaInstance = false,
        block = SpacerComposable
    )

    val TitleLambda = ComposableLambda(
        -464755689,
        composableLambdaInstance = false,
        block = TitleComposable
    )

    val DividerLambda = ComposableLambda(
        1290990741,
        composableLambdaInstance = false,
        block = DividerComposable
    )


    val StatsTitleLambda = ComposableLambda(
        770969846,
        composableLambdaInstance = false,
        block = StatsTitleComposable
    )


}
