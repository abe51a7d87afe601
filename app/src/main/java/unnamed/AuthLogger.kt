package unnamed

/** The auth wrapper's sign-in logger; the wrapper keeps it and calls nothing on it. */
interface AuthLogger
