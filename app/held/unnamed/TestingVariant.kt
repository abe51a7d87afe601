/*
 * DocumentId with the id "testing", printed as "Testing" by toString.
 */
package unnamed

data object TestingVariant : DocumentId("testing") {
    override fun toString(): String = "Testing"
}
