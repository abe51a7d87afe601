package landaZo.common.model

/** An SDK analytics event, as LandaZoEventListener receives it (no caller in the tree reads its fields). */
class Event
