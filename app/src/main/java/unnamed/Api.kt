package unnamed

/** The match list's settings DayPicker reads: how many days it shows each side of the selected one. */
class Api(val dayPickerRange: Int)
