/*
 * Contract for mapping a Contact to a UUID, declared as an SdkComponent.
 */
package unnamed

import com.mailchimp.sdk.api.model.Contact
import java.util.UUID

interface ContactIdMapper: SdkComponent {
    fun mapContactId(contact: Contact): UUID
}
