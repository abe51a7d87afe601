/*
 * Declares two calls, each sending its argument as the payload: a contact event to
 * "contacts/events" and a contact update to "contacts".
 */
package unnamed

import com.mailchimp.sdk.api.model.ApiContact
import com.mailchimp.sdk.api.model.ContactEvent
import com.mailchimp.sdk.api.model.ContactEventResponse
import com.mailchimp.sdk.api.model.UpdateContactResponse

internal interface ContactsApi {

    @Endpoint("contacts/events")
    fun postContactEvent(@Payload contactEvent: ContactEvent): Call2<ContactEventResponse>

    @Endpoint("contacts")
    fun updateContact(@Payload contact: ApiContact): Call2<UpdateContactResponse>
}
