package unnamed

class PopupsFlowCollector(val manager: CommonPopupManager, val consentCheck: () -> Boolean) {

    /**
     * Steps run in a fixed order, and each fetchAndEmit completes before the next starts.
     */
    suspend fun collect(collector: FlowCollector<PopupKind?>) {

        val fetched = manager.fetchAndEmit(collector, manager.fetcher, PopupKind.ForceUpdate)

        // nothing else is emitted when the force update step reports true
        if (fetched) {
            return
        }
        manager.fetchAndEmit(collector, manager.cache, PopupKind.Consent)
        manager.fetchAndEmit(collector, manager.mapper, PopupKind.AppTrackingTransparency)
        manager.fetchAndEmit(collector, manager.reporter, PopupKind.AgeGate)

        // Checked once at this point, so these two steps are skipped entirely when consent is
        // absent.
        if (consentCheck()) {
            manager.fetchAndEmit(collector, manager.policy, PopupKind.Authentication)
            manager.fetchAndEmit(collector, manager.store, PopupKind.UserPreferences)
        }

        manager.fetchAndEmit(collector, manager.gate, PopupKind.AppPermissions)

        // emit `null` once all steps have run
        collector.emit(null)

        // keep following the store's flow and emit user preferences when it reports true
        val consentGate = manager.store.updates()
        // This collect suspends while the store's flow stays active, so this call does not return
        // before then.
        consentGate.collect(ConsentGateCollector(this@PopupsFlowCollector.consentCheck, collector))
    }
}
