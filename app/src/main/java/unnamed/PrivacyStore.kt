package unnamed

/** Built by ViewModelModule's PrivacyStoreFactory on the date label formatter. */
class PrivacyStore(val dateLabelFormatter: DateLabelFormatter)
