/*
 * Declares an Apollo object type named FacebookVideo, passing EmptyFields for each of its three
 * other arguments.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

val FacebookVideoMpuConfig: ObjectType = ObjectType(
    "FacebookVideo",
    EmptyFields,
    EmptyFields,
    EmptyFields,
)
