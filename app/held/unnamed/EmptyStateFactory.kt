package unnamed

internal class EmptyStateFactory : Function2<Scope2, ParametersHolder, PlaceholderListBuilder> {
    override fun invoke(
        scope: Scope2,
        it: ParametersHolder
    ): PlaceholderListBuilder {
        // Needs nothing from scope or parameters; every call returns a separate new builder.
        return PlaceholderListBuilder()
    }
}
