/*
 * Lets a Parcelable type expose its ConversationOptions through one read-only property.
 */
package unnamed

import android.os.Parcelable
import landaZo.common.options.ConversationOptions

interface ConversationOptionsProvider : Parcelable {
    val conversationOptions: ConversationOptions
}
