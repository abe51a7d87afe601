/*
 * Pairs an annotated text with an annotation type; being a data class gives value equality and
 * copy.
 */
package unnamed

public data class StartAnnotatedStringWithType(
    val annotatedString: AnnotatedText,
    val type: AnnotationType
)
