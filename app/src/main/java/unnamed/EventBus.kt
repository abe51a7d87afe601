package unnamed

/** The app's event bus, a singleton (the held cz5 module); ProfileState holds it and calls nothing on it. */
class EventBus
