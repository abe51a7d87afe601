package unnamed

import kotlin.reflect.KProperty

/** The property a config delegate reads: its key is the property's name. */
typealias SettingKey = KProperty<*>
