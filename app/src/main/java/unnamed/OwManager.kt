package unnamed

/** The SDK's manager under the name NotificationAvatar takes it by (the graph's owManagerProvider gives it). */
typealias OwManager = SdkManager
