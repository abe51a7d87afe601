package unnamed

// MatchListViewModel2's name for a day of the DayPicker's strip it hands out (dateItems) and gets back (selectDateItem).
typealias DateItem = DayItem
