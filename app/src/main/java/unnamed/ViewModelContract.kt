package unnamed

/**
 * What the SDK's screen view models are to their fragments: BaseViewModel implements it.
 */
interface ViewModelContract
