package unnamed

/** Empty holder. */
open class EmptyHolder {}
