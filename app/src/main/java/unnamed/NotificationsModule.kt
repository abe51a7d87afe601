package unnamed

import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * What KoinModuleInitializer (the notification settings view models and push config initializer) needs and
 * no other module gives: the followed items' notification tables; the push definitions (from the held
 * ModuleInitializer4): the subscriber as CompletionListener, the WonderPush status manager as Resettable and
 * NotificationStatusSource.
 */
val notificationsModule = module {
    single { MatchesRepository(get()) }
    factory(definition = PushSubscriberFactory(2)) bind CompletionListener::class
    factory(definition = NotificationStatusManagerFactory(2)) binds arrayOf(Resettable::class, NotificationStatusSource::class)
}
