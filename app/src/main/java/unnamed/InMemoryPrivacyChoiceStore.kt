/*
 * A PrivacyChoiceStore that adds no members or state of its own.
 */
package unnamed

class InMemoryPrivacyChoiceStore : PrivacyChoiceStore
