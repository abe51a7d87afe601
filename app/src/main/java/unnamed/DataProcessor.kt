package unnamed

/** Written from its caller (ViewModelModule's ProcessorFactory): a processor over its own wallet and privacy stores. */
class DataProcessor(val compositionKey: CompositionKey, val walletStore: WalletStore, val privacyStore: PrivacyStore)
