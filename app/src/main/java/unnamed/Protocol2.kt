/*
 * A protocol name with major and minor versions, equal only when all three match, printed as
 * name/major.minor, with shared constants for common protocols.
 */
package unnamed

class Protocol2(val name: String, val major: Int, val minor: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is Protocol2) {
            val proto: Protocol2 = other
            if (name == proto.name && major == proto.major && minor == proto.minor) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // For HTTP 1.1 with name hash h this gives (h*31+1)*31+1, so equal values always hash
        // alike.
        return (name.hashCode() * 31 + major) * 31 + minor
    }

    override fun toString(): String {
        // HTTP_1_1 prints as HTTP/1.1, and SPDY_3 prints as SPDY/3.0.
        return this.name + '/' + major + '.' + minor
    }


    companion object Constants {
        val HTTP_2_0: Protocol2 = Protocol2("HTTP", 2, 0)
        val HTTP_1_1: Protocol2 = Protocol2("HTTP", 1, 1)
        val HTTP_1_0: Protocol2 = Protocol2("HTTP", 1, 0)
        val SPDY_3: Protocol2 = Protocol2("SPDY", 3, 0)
        val QUIC_1_0: Protocol2 = Protocol2("QUIC", 1, 0)
    }
}
