package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The tree sends the form through Zendesk (held ZendeskFormSender / ZendeskRequestSubmitter); the
 * Zendesk Support SDK is not served, so until that chain builds the form's sending ends here with a
 * failure the screen reports.
 */
class ZendeskUnavailableContactRepository : ContactRepository {
    override suspend fun fetchResult(name: String, email: String, category: ContactUsSubject, message: String) =
        ContactRepository.Result.Failure("Zendesk support SDK not available")
}

val contactModule = module {
    single { ChannelHolder() }
    factory { ContactUsAnalytics(AnalyticsTracker5(get())) }
    factory<ContactRepository> { ZendeskUnavailableContactRepository() }
    viewModel { ContactUsViewModel(get(), get(), get()) }
}
