/*
 * Dependency module that builds a new ConfigProvider from injected dependencies on each request.
 */
package unnamed

private val ContentRepositoryFactory: Module = module {
  factory {
      ConfigProvider(get(), get<StateHolder4>())
  }
}
