package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

// Koin's Module under the name the app's module files call it (app/held/unnamed/DependencyModule.kt is a copy of it).
typealias DependencyModule = Module

/** Maps the factory under its type, qualifier and scope qualifier; a later one with the same key replaces it. */
@OptIn(KoinInternalApi::class)
fun Module.registerFactory(instanceFactory: InstanceFactory<*>) = indexPrimaryType(instanceFactory)

/** A single created when Koin starts. */
@OptIn(KoinInternalApi::class)
fun Module.addFactory(instanceFactory: SingleInstanceFactory<*>) = prepareForCreationAtStart(instanceFactory)

/** Whether the module's singles are created when Koin starts (its createdAtStart flag, which Koin keeps internal). */
val Module.isRoot: Boolean get() = javaClass.getMethod("get_createdAtStart").invoke(this) as Boolean
