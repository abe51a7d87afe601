package unnamed

/**
 * Emits [PopupKind.UserPreferences] to [collector] when a `true` value arrives and
 * [consentCheck] passes, otherwise emits `null`.
 */
class ConsentGateCollector(
    val consentCheck: () -> Boolean,
    val collector: FlowCollector<PopupKind?>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // consentCheck is evaluated again for every value, so later consent changes take effect.
        if (value && consentCheck())
            collector.emit(PopupKind.UserPreferences)
        else
            collector.emit(null)
    }
}
