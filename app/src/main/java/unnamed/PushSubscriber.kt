/*
 * On completion, turns on WonderPush notification subscription by passing true.
 */
package unnamed

import com.wonderpush.sdk.WonderPush

class PushSubscriber : CompletionListener {
    override fun onComplete() {
        WonderPush.subscribeToNotifications(true)
    }
}
