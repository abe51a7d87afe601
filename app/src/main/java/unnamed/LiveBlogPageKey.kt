package unnamed

import com.apollographql.apollo3.api.ObjectType as PageDestination

/**
 * Route key for the live blog page; all three list arguments are empty.
 */
val liveBlogPage: PageDestination = PageDestination("LiveBlogPage", emptyList(), emptyList())
