package unnamed

/** Built by ViewModelModule's WalletStoreFactory on the date label formatter. */
class WalletStore(val dateLabelFormatter: DateLabelFormatter)
