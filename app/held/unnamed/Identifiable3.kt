/*
 * A BaseModel that also exposes a String id.
 */
package unnamed

interface Identifiable3: BaseModel {

    val id: String
}
