/*
 * Builds a chain of providers from one config. The handler and context come from the config, the
 * client from the handler, and the service from the client and context. A manager is built from
 * the service, and only the manager is kept. Each factory is wrapped by CachingProviders.cached,
 * and dependents receive the wrapped provider.
 */
package unnamed;

public final class ViewModelGraph {
    public final LazyProvider provider;

    public ViewModelGraph(ComponentConfig config) {
        ConfigProvider configProvider = new ConfigProvider(config);
        LazyProvider handlerProvider = CachingProviders.cached(new HandlerFactory(configProvider));
        LazyProvider clientProvider = CachingProviders.cached(new ClientFactory(configProvider, handlerProvider));
        LazyProvider contextProvider = CachingProviders.cached(new ContextFactory(configProvider));
        LazyProvider serviceProvider = CachingProviders.cached(new ServiceFactory(clientProvider, contextProvider, configProvider));
        this.provider = CachingProviders.cached(new ManagerFactory(serviceProvider));
    }
}
