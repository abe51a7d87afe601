package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The Notifications screen's view model (the tree registers it as NotificationsSettingsViewModel in the
 * held KoinModuleInitializer, together with five held settings view models), and the settings pages' view models.
 */
val notificationsModule = module {
    viewModel { NotificationsViewModel(SharedPreferencesStore(get()), get(), get(), ScreenNavigator()) }
    single { MatchesRepository(get()) }
    viewModel { MatchesNotificationsSettingsViewModel(CoroutineDispatchers(), get()) }
    viewModel { TcpNotificationsSettingsViewModel(CoroutineDispatchers(), get(), get()) }
}
