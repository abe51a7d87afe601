/*
 * Registers one shared ApolloClientFactory built from the IO dispatcher, app config, auth token
 * provider, interceptor types, club info and timed flow provider.
 */
package unnamed

val repositoryModule = Modules.getModule {
  single {
    ApolloClientFactory(
      ioDispatcher = get<IoDispatcher>(),
      appConfig = get<AppConfig>(),
      authTokenProvider = get<AuthTokenProvider>(),
      gqlInterceptorTypes = get<GraphqlInterceptorTypes>(),
      clubInfo = get<ClubInfo>(),
      timedFlowProvider = get<TimedFlowProvider>(),
    )
  }
}
