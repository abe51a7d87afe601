/*
 * Resolves a name, a description and a label for a given LetterCase.
 */
package unnamed

interface LabelFormatter {
  fun resolveName(locale: LetterCase): String
  fun resolveDescription(locale: LetterCase): String
  fun resolveLabel(locale: LetterCase): String
}
