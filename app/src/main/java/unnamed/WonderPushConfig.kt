package unnamed

/**
 * The reader's custom properties for WonderPush (GetNotificationWonderPushConfig builds
 * it, WonderPushConfigInitializer hands [customProperties] to WonderPush.putProperties).
 */
class WonderPushConfig(val customProperties: Map<String, Any>)
