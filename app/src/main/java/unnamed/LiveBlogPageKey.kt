/*
 * Apollo object type named LiveBlogPage, declared with both of its lists empty.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

val liveBlogPage: ObjectType = ObjectType("LiveBlogPage", emptyList(), emptyList())
