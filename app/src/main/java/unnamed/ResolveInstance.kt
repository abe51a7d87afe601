package unnamed

import org.koin.core.context.GlobalContext

/** The app's Koin instance of [clazz]; throws when none is defined. */
fun <T : Any> resolveInstance(clazz: Class<T>): T = GlobalContext.get().get(clazz.kotlin)
