package unnamed

/** The theme's values as screens read them in composition: the same object as [AppTheme]. */
typealias MirFlowTheme = AppTheme
