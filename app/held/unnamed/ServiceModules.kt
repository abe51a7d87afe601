/*
 * Holds the core and feature dependency modules as static fields that are built when the file
 * class initializes.
 */
package unnamed

@JvmField
val coreModule: DependencyModule = module(CoreModule())

@JvmField
val featureModule: DependencyModule = module(FeatureModule())
