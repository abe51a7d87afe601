package unnamed

/** GetMyFeed's myFeedNewsFragment data ([MyFeedNewsFragment]). */
typealias NewsPayload = MyFeedNewsFragment
