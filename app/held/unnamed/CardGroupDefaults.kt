/*
 * Holds one shared CardGroup ObjectType whose three item arguments are EmptyItems.
 */
package unnamed

object CardGroupDefaults {

  val CardGroup = ObjectType("CardGroup", EmptyItems, EmptyItems, EmptyItems)
}
