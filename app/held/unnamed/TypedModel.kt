/*
 * Extends BaseModel with getModelClass, which returns a runtime Class object.
 */
package unnamed

interface TypedModel : BaseModel {
    fun getModelClass(): Class<*>
}
