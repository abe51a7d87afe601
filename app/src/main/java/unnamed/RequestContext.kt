package unnamed

/** The tree's other name for coil's ImageRequest. */
typealias RequestContext = coil.request.ImageRequest
