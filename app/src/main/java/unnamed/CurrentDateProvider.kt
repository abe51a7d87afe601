package unnamed

// DayPicker's and DateLabelMapper's name for the DateProvider: they only ask it for today's date (get()).
typealias CurrentDateProvider = DateProvider
