/*
 * Exposes one shared BigMatchSponsorship schema type built with three empty item lists.
 */
package unnamed

object BigMatchSponsorshipHolder {
    @JvmField
    val type: SchemaObjectType = SchemaObjectType("BigMatchSponsorship", EmptyItemList, EmptyItemList, EmptyItemList)
}
