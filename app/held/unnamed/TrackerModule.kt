/*
 * Builds the trackerModule dependency module from TrackerModuleDefinitions(0).
 */
package unnamed

@JvmField
val trackerModule: DependencyModule = module(TrackerModuleDefinitions(0))
