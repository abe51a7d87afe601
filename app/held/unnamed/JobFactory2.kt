package unnamed

/**
 * Factory for creating a [FactoryInstance] from the resolved [FactoryDependency].
 */
private class JobFactory2 : (jqd, yxb) -> FactoryInstance {
  override fun invoke(p1: jqd, p2: yxb): FactoryInstance {
    // The resolved value is cast to FactoryDependency, and any other type throws
    // ClassCastException.
    return FactoryInstance(p1.b(
      null,
      FactoryKeys.a(p1, "\$this\$factory", p2, "it", FactoryDependency::class.java),
      null
    ) as FactoryDependency)
  }
}
