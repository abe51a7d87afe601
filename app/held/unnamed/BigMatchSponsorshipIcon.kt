/*
 * Declares an Apollo object type named BigMatchSponsorshipLogo, passing EmptyFields for each of
 * its three other arguments.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

val BigMatchSponsorshipMpuConfig: ObjectType = ObjectType(
    "BigMatchSponsorshipLogo",
    EmptyFields,
    EmptyFields,
    EmptyFields,
)
