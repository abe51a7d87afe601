package unnamed

/** Written from its caller (ViewModelModule's PrivacyStoreFactory): built on the date label formatter. */
class PrivacyStore(val dateLabelFormatter: DateLabelFormatter)
