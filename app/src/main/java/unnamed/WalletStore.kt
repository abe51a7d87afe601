package unnamed

/** Written from its caller (ViewModelModule's WalletStoreFactory): built on the date label formatter. */
class WalletStore(val dateLabelFormatter: DateLabelFormatter)
