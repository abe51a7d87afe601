package unnamed

import com.apollographql.apollo3.api.Fragment

/** The fragments' data type under its name in the tree: apollo3's [Fragment.Data]. */
typealias ImageFragment = Fragment.Data
