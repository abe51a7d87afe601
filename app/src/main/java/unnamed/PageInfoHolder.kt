/*
 * Holds one shared Apollo ObjectType named PageInfo, built with three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

public object PageInfoHolder {
    @JvmField
    public val pageInfo: ObjectType = ObjectType("PageInfo", emptyList(), emptyList(), emptyList())
}
