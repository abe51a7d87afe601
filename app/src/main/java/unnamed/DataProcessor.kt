package unnamed

/** A processor over its own wallet and privacy stores (ViewModelModule's ProcessorFactory makes it). */
class DataProcessor(val compositionKey: CompositionKey, val walletStore: WalletStore, val privacyStore: PrivacyStore)
