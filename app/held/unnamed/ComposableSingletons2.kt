package unnamed

/**
 * Single shared holder for ContentLambda, created once when this object loads.
 */
public object ComposableSingletons2 {
  @JvmField
  public val content: ComposableLambdaHolder

  init {
    // Reading the shared holder makes sure it is initialized first.
    val sharedHolder: Any? = SharedComposableSingletons.instance
    content = ComposableLambdaHolder(671295101, ContentLambda, false)
  }
}
