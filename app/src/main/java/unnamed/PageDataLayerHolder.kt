/*
 * Holds one shared Apollo ObjectType named PageDataLayer, with all three lists empty.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

class PageDataLayerHolder {
	companion object {
		val pageDataLayer: ObjectType = ObjectType("PageDataLayer", emptyList(), emptyList(), emptyList())
	}
}
