package landaZo.core.domain.exceptions

/** No config for the spot is at hand (ConfigRepository.getCachedConfig with an empty cache). */
class SdkDisabledException : Exception()
