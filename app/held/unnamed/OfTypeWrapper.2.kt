/*
 * Schema type wrapper whose configuration comes entirely from ofType.
 */
package unnamed

class OfTypeWrapper(@JvmField val ofType: SchemaType) : SchemaType() {
    override fun getConfig(): NamedComponent = ofType.getConfig()
}
