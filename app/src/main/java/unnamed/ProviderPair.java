package unnamed;

import javax.inject.Provider;

/**
 * Builds a new GetAbTestGroupUseCase on every get(). The repository provider is asked first, then the
 * config provider.
 */
public final class ProviderPair implements Provider {
    public final Provider<AbTestGroupRepository> analyticsProvider;
    public final Provider<GetConfigUseCase> settingsProvider;

    public ProviderPair(Provider<AbTestGroupRepository> analyticsProvider, Provider<GetConfigUseCase> settingsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        AbTestGroupRepository repository = this.analyticsProvider.get();
        GetConfigUseCase getConfig = this.settingsProvider.get();
        return new GetAbTestGroupUseCase(repository, getConfig);
    }
}
