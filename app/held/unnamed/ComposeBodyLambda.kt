/*
 * Composable body that draws ItemComposable for the given state holder inside a SportsPageSurface
 * and passes the incoming modifier straight through.
 */
package unnamed

class ComposeBodyLambda(private val stateHolder: ConversationStateHolder) :
    TriFunction<ModifierDecorator, Composer, Int, Unit> {

    @Composable
    override fun apply(
        modifier: ModifierDecorator,
        composer: Composer,
        changed: Int
    ) {
        SportsDataComposables.SportsPageSurface {
            ItemComposable(
                stateHolder = stateHolder,
                modifier = modifier
            )
        }
    }
}
