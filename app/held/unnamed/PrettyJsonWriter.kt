/*
 * Pretty-printing JSON composer: each newline writes a line break plus the configured indent once
 * per open block, so enterBlock and exitBlock calls must pair up.
 */
package unnamed

class PrettyJsonWriter(
    writer: JsonTextWriter,
    private val json: JsonCodec
) : JsonComposer(writer) {

    private var indentLevel: Int = 0

    override fun newline() {
        needsSeparator = false
        writeRaw("\n")
        for (i in 0 until indentLevel) {
            writeRaw(json.configuration.indent)
        }
    }

    override fun enterBlock() {
        needsSeparator = true
        indentLevel++
    }

    override fun writeSpace() = writeChar(' ')
    override fun exitBlock() { indentLevel-- }
}
