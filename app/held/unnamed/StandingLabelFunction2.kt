/*
 * Maps every row index to the label "standing" after reading that row from the list.
 */
package unnamed

import kotlin.jvm.functions.Function1

class StandingLabelFunction2(
  private val items: ImmutableList<StandingsState.TableRow>
) : Function1<kotlin.Int, kotlin.String> {
  override fun invoke(index: kotlin.Int): kotlin.String {
    items[index]
    return "standing"
  }
}
