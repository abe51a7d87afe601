package unnamed

internal class LoaderFactory : Function2<Scope2, ParametersHolder, ContentHolder> {
    override fun invoke(
        scope: Scope2,
        it: ParametersHolder
    ): ContentHolder {
        // Parameters are ignored; labelProvider is filled from the LabelProvider2 binding.
        return ContentHolder(content = scope.get(
            null,
            LabelProvider2::class,
            null
        ) as LabelProvider2)
    }
}
