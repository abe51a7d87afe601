/*
 * Describes a font provider request with a fixed authority and package and null certificates, so
 * in practice instances differ only by version. equals compares all four fields, and hashCode
 * folds in the same four.
 */
package unnamed

public class FontProviderRequest(@JvmField public val version: Int) {
    @JvmField
    public val authority: String = "com.google.android.gms.fonts"
    @JvmField
    public val certificates: List<List<ByteArray>>? = null
    @JvmField
    public val providerPackage: String = "com.google.android.gms"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontProviderRequest) return false
        val it = other

        if (this.authority != it.authority) return false
        if (this.providerPackage != it.providerPackage) return false
        if (this.certificates != it.certificates) return false
        if (this.version != it.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.authority.hashCode()
        // Starts from the authority, folds in the package, then adds the certificate hash (0 when
        // null) and the version, so equal objects always hash alike.
        result = HashCombiner.combine(this.providerPackage, result * 31, 31)
        val certHash = this.certificates?.hashCode() ?: 0
        result = (result + certHash) * 31 + this.version
        return result
    }
}
