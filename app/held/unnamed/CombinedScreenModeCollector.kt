/*
 * Merges two screen modes: an Exclusive main mode always wins; otherwise the extra mode is
 * returned, whatever it is.
 */
package unnamed

class CombinedScreenModeCollector : suspend (ScreenMode, ScreenMode) -> ScreenMode {
    override suspend fun invoke(main: ScreenMode, extra: ScreenMode): ScreenMode {
        return if (main == ScreenMode.Exclusive) {
            main
        } else {
            extra
        }
    }
}
