package unnamed

enum class EdgeMode { None, Inset }

data class WindowEdges(val start: EdgeMode, val top: EdgeMode, val end: EdgeMode, val bottom: EdgeMode)

data class WindowConfig(val edges: WindowEdges)

fun defaultWindowConfig(): WindowConfig = WindowConfig(WindowEdges(EdgeMode.Inset, EdgeMode.Inset, EdgeMode.Inset, EdgeMode.Inset))

/** A full-screen window's arguments. */
class WindowParams {
    val values: MutableMap<String, Any?> = LinkedHashMap()

    fun putBoolean(key: String, value: Boolean) {
        values[key] = value
    }

    fun putString(key: String, value: String) {
        values[key] = value
    }
}

/** A full-screen window to open: its destination id, name, config and arguments. */
data class WindowRequest(val destinationId: Int, val name: String, val config: WindowConfig, val params: WindowParams)
