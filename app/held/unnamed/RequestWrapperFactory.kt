package unnamed

internal class RequestWrapperFactory : Function2<Scope2, ParametersHolder, RequestWrapper> {
    override fun invoke(
        scope: Scope2,
        it: ParametersHolder
    ): RequestWrapper {
        // Parameters are ignored; each call builds a new RequestWrapper with the scope's
        // DateTimeParser.
        return RequestWrapper(
            dateTimeParser = scope.get(
                null,
                DateTimeParser::class,
                null
            ) as DateTimeParser
        )
    }
}
