package unnamed

/** GetMyFeed's myFeedNewsFragment data, which the tree holds as [MyFeedNewsFragment]. */
typealias NewsPayload = MyFeedNewsFragment
