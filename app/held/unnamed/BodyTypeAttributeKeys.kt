/*
 * Holds one shared yc0 key labelled "BodyTypeAttributeKey".
 */
package unnamed

object BodyTypeAttributeKeys {
    val bodyTypeKey = yc0<w7g>("BodyTypeAttributeKey")
}
