/*
 * Each invoke builds a new DrawerState2 that starts Closed and uses confirmValueChange.
 */
package unnamed

class DismissStateFactory(private val confirmValueChange: (DrawerValue) -> Boolean) :
    Function0<DrawerState2> {
    private val initialValue = DrawerValue.Closed
    override fun invoke(): DrawerState2 {
        return DrawerState2(initialValue, confirmValueChange)
    }
}
