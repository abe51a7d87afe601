package unnamed

internal class ReaderFactory : Function2<Scope2, ParametersHolder, SettingReader> {
    override fun invoke(
        scope: Scope2,
        it: ParametersHolder
    ): SettingReader {
        // Parameters are ignored; each call builds a new SettingReader with the scope's
        // AbSettingRepository.
        return SettingReader(
            abSettingRepository = scope.get(
                null,
                AbSettingRepository::class,
                null
            ) as AbSettingRepository
        )
    }
}
