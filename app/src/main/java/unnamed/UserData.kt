package unnamed

/**
 * The reader's data as push reads it from UserRepository.data (written from that caller,
 * WonderPushConfigInitializer): the custom properties WonderPush gets.
 */
class UserData(val customProperties: Map<String, Any?>)
