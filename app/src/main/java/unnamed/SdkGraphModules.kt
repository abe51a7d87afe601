package unnamed

// The comments SDK graph's modules that LandaZoSdk2.initDependencies builds and hands to
// CoreComponentImpl; no other class has these names and nothing calls members on them.

/** The light-bars-icons module of the SDK graph. */
class LightBarsIconsEnablerModule

/** The SDK graph's compose module (initDependencies' compW). */
class ComposeRunner

/** The SDK graph's short-summaries module. */
class ProviderModule

/** The SDK graph's spot-id module. */
class StateFactory3

/** What LandaZoSdk2 keeps in its configStore (nothing sets it). */
class ConfigStore
