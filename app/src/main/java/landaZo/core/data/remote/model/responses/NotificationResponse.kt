package landaZo.core.data.remote.model.responses

/**
 * One notification of the gateway's notification feed (NotificationsList.notifications); its caller
 * reads none of its fields (nothing in the SDK reads the feed).
 */
internal class NotificationResponse
