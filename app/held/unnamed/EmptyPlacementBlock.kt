package unnamed

object EmptyPlacementBlock : Function1<Placeable.PlacementScope, Unit> {


    /**
     * Places nothing.
     */
    override fun invoke(scope: Placeable.PlacementScope) {

    }

}
