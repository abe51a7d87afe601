package unnamed

/** The app's colours under the name some screens read them by: the built [LocalColorScheme]. */
val LocalAppColors = LocalColorScheme
