/*
 * Registers a factory that builds FeatureComponent from six dependencies resolved through get().
 */
package unnamed

val featureModule = module {
    factory { FeatureComponent(get(), get(), get(), get(), get(), get()) }
}
