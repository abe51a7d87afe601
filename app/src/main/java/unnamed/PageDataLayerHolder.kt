package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

class PageDataLayerHolder {
	companion object {
		/**
		 * One shared schema instance whose three lists are all empty.
		 */
		val pageDataLayer: TableSchema = TableSchema("PageDataLayer", emptyList(), emptyList(), emptyList())
	}
}
