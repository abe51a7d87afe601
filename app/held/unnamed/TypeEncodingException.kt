/*
 * ItemListEntry subclass with the fixed androidx.credentials TYPE_ENCODING_ERROR type string.
 */
package unnamed

class TypeEncodingException : ItemListEntry("androidx.credentials.TYPE_ENCODING_ERROR") {}
