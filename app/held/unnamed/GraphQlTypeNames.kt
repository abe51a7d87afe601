package unnamed

import com.google.android.gms.internal.measurement.zzpm

class GraphQlTypeNames : ValueSupplier {

    override fun get(): Any? = zzpm.zza()

    companion object {
        /**
         * Reads the `__typename` field, which has to be the next name in the [reader].
         */
        @JvmStatic
        fun readTypename(reader: JsonReader): String {
            // selectName returns the index in the list, so 0 means the next name is __typename.
            val result = reader.selectName(listOf("__typename"))
            if (result != 0) {
                throw IllegalStateException("__typename not found".toString())
            }
            // A null __typename value is rejected as well.
            return reader.nextString() ?: throw IllegalStateException("__typename is null".toString())
        }
    }
}
