package unnamed

internal class SecondaryWrapperFactory : Function2<Scope2, ParametersHolder, ValueHolder8> {
    override fun invoke(
        scope: Scope2,
        it: ParametersHolder
    ): ValueHolder8 {
        // Parameters are ignored; each call builds a new ValueHolder8 with the scope's
        // DateLabelFormatter.
        return ValueHolder8(
            dependency = scope.get(
                null,
                DateLabelFormatter::class,
                null
            ) as DateLabelFormatter
        )
    }
}
