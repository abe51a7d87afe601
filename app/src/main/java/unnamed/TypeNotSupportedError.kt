/*
 * Error item whose type string defaults to a fixed androidx.credentials constant.
 */
package unnamed

class TypeNotSupportedError(type: String = "androidx.credentials.TYPE_NOT_SUPPORTED_ERROR") : TypedItem(type)
