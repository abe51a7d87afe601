package unnamed

import com.apollographql.apollo3.api.ObjectType as ConfigRecord

public object PaginatedCardGroups {
    /**
     * A record named "PaginatedCardGroup" whose option sets are all empty.
     */
    val paginatedCardGroup: ConfigRecord =
        ConfigRecord.Builder("PaginatedCardGroup").build()
}
