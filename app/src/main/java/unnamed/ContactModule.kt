/*
 * Koin definitions for the contact screen: one ChannelHolder shared app-wide, and a new analytics
 * object, request submitter and form sender each time one is requested.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val contactModule = module {
    single { ChannelHolder() }
    factory { ContactUsAnalytics(get()) }
    factory<RequestSubmitter> { ZendeskRequestSubmitter(ZendeskErrorLogger(), SupportSettings()) }
    factory<ContactRepository> {
        val context = androidContext()
        // The lambda adds the language under the message, so "Hi" and "en" give "Hi\n\nLanguage:
        // en". The config gets the app's visible label.
        ZendeskFormSender(
            get(), LanguageProvider(context), { message, language -> "$message\n\nLanguage: $language" }, context,
            ZendeskConfig(context.applicationInfo.loadLabel(context.packageManager).toString()),
        )
    }
}
