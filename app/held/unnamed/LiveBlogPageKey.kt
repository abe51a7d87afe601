package unnamed

/**
 * Route key for the live blog page; all three list arguments are empty.
 */
val liveBlogPage: PageDestination = PageDestination("LiveBlogPage", emptyList(), emptyList(), emptyList())
