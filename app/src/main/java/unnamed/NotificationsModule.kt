package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The Notifications screen's view model (the tree registers it as NotificationsSettingsViewModel in the
 * held KoinModuleInitializer, together with five held settings view models), and the settings pages' view models;
 * the tree's push definitions (from the held ModuleInitializer4): the subscriber as CompletionListener, the
 * WonderPush status manager as Resettable and NotificationStatusSource; the push config initializer (the held
 * KoinModuleInitializer's singleton, bound to AppInitializer) with the reader's custom properties from
 * GetNotificationWonderPushConfig.
 */
val notificationsModule = module {
    viewModel { NotificationsViewModel(SharedPreferencesStore(get()), get(), get(), ScreenNavigator(), get()) }
    single { MatchesRepository(get()) }
    viewModel { MatchesNotificationsSettingsViewModel(CoroutineDispatchers(), get()) }
    viewModel { TcpNotificationsSettingsViewModel(CoroutineDispatchers(), get(), get()) }
    factory(definition = PushSubscriberFactory(2)) bind CompletionListener::class
    factory(definition = NotificationStatusManagerFactory(2)) binds arrayOf(Resettable::class, NotificationStatusSource::class)
    single {
        val pushConfig = GetNotificationWonderPushConfig(FollowingUseCase(get(), get()), get(), get(), ConfigSource(get()), CoroutineDispatchers())
        WonderPushConfigInitializer(pushConfig, AppCoroutineScope(), get(), get(), PreferencesStore(SharedPreferencesStore(get())))
    } bind AppInitializer2::class
}
