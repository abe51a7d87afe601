package unnamed

/** The app's name for the selected-edition holder (built from an edition, as EditionModuleDefiner does). */
typealias Config2 = EditionProvider
