package unnamed

public class ServiceProvider : ValueProvider<Any> {

  // Selects which instance get() builds: 0 for the API service, otherwise the config initializer.
  private val variant: Int
  private val source: Any
  private val provider: ValueProvider<*>

  /**
   * Config variant: provider yields the GetConfigUseCase and source yields the LandaZoSdk.
   */
  public constructor(
    provider: ValueProvider<*>, source: ValueProvider<*>,
  ) {
    this.variant = 1
    this.provider = provider
    this.source = source
  }

  /**
   * API variant: source holds the module and provider yields the RetrofitClient.
   */
  public constructor(
    module: NetworkModule, retrofitProvider: RetrofitClientProvider,
  ) {
    this.variant = 0
    this.source = module
    this.provider = retrofitProvider
  }

  override public fun get(): Any {
    return when (variant) {
      0 -> {
        val retrofit = provider.get() as RetrofitClient
        val service = retrofit.create(ApiService::class.java)
        ProvisionPreconditions.checkProvided(service)
        service
      }
      else -> {
        val getConfigUseCase = provider.get() as GetConfigUseCase
        // These casts fail only when get() runs, not at construction, if a provider yields another
        // type.
        val sdk = (source as ValueProvider<*>).get() as LandaZoSdk
        ConfigInitializer(getConfigUseCase, sdk)
      }
    }
  }
}
