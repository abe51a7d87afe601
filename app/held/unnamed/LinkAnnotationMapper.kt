/*
 * Converts a link annotation range into a Url range with the same bounds.
 */
package unnamed

fun AnnotatedString.Range<LinkAnnotation>.toUrlRange() =
    AnnotatedString.Range(item = item as LinkAnnotation.Url, start = start, end = end)
