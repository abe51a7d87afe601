package unnamed

/** The app's colours under the name some of the tree's screens read them by: the built [LocalColorScheme]. */
val LocalAppColors = LocalColorScheme
