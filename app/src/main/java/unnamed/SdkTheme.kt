package unnamed

/** The SDK's UI theme as the SDK settings hand it out: the host's theme parameters. */
typealias SdkTheme = landaZo.common.options.theme.LandaZoThemeParams
