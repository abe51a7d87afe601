package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The sign-in pages' navigation requests (landing, registration, reset password); their fragments perform them. */
val AuthNavigatorQualifier = named("auth")

/** The More, contact and account pages' definitions. */
val moreModule = module {
    single(AuthNavigatorQualifier) { ScreenNavigator() }
    factory<AuthRepository> { CreateAccountUsingEmailFirebase(get(), FirebaseAuthErrorMapper(get()), get()) }
    viewModel { EmailRegistrationScreenViewModel(get(), get(), get(), get<FirebaseServices>().getAuth(), get(), get(AuthNavigatorQualifier)) }
    viewModel { TabsViewModel(get(), get<FirebaseServices>().getAuth(), ScreenNavigator(), TabsStateHolder(MoreTracker(AnalyticsTracker5(get())))) }
}
