/*
 * Apollo ObjectType describing the Image schema type, built with empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

public object ImageTypes {
    public val IMAGE: ObjectType = ObjectType(
        "Image",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
