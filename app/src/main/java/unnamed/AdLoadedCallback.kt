package unnamed

/** What AdViewFactory.createView runs once its ad has loaded. */
typealias AdLoadedCallback = () -> Unit
