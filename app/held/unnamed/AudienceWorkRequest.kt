/*
 * Describes background work for one contact. It names the work by the contact's email and passes
 * the encoded contact as input data under "contact".
 */
package unnamed

import androidx.work.Data
import androidx.work.workDataOf
import com.mailchimp.sdk.api.model.Contact

internal class AudienceWorkRequest(private val contact: Contact, private val encodeContact: JsonCodec<Contact>) : RetryConfig() {

    fun uniqueWorkName(): String = "AudienceWorkRequest:${contact.emailAddress}"

    fun inputData(): Data = workDataOf("contact" to encodeContact.encode(contact))

    /**
     * Compares only the contact and not the codec, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AudienceWorkRequest
        if (contact != other.contact) return false
        return true
    }

    override fun hashCode(): Int {
        return contact.hashCode()
    }
}
