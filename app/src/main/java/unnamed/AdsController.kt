package unnamed

/**
 * Class with an empty body, built from an AdsRepository argument.
 */
class AdsController(adsRepository: AdsRepository) {}
