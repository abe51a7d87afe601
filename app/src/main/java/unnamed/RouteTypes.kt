package unnamed

/** A tab's icon (Route's optional tabs; BettingEventMapperKt draws each). */
enum class TabIcon { Goal50, COPA, EURO, PREMIER }

typealias CompetitionIconType = TabIcon

/** The betting tab's currency: the pound for GBP, the dollar otherwise (BettingEventMapperKt). */
enum class BettingType { GBP, Default }

typealias BettingCurrency = BettingType

/** A tab's title: a string resource or a given text (another name for ItemName). */
typealias TabName = ItemName
