/*
 * Each get takes a fresh Retrofit from the provider, builds the AppealApi through the module, and
 * throws if the module returns null.
 */
package unnamed

import dagger.internal.Preconditions
import retrofit2.Retrofit
import javax.inject.Provider

public class ApiServiceProvider(
    private val module: PlaceholderState,
    private val retrofitProvider: Provider<Retrofit>,
) : Provider<AppealApi> {
    override fun get(): AppealApi {
        val api = module.provideAppealApi(retrofitProvider.get())
        Preconditions.checkNotNullFromProvides(api)
        return api
    }
}
