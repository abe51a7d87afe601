package unnamed

/** Which days a match list load covers: MatchListViewModel2 loads the selected day with the days beside it. */
enum class DateRange { DayWithAdjacentDays }
