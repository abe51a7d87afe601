package unnamed

val hubFactory = { graphicsContext: ho1 ->
    val fromVector = uo1(graphicsContext)
    // The value is not used.
    lkg.a_4
    i7g(to1.a, fromVector)
}
