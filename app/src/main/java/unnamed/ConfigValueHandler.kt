package unnamed

import java.util.regex.Pattern

/**
 * The texts a remote config value reads as true or false (written from FirebaseRemoteConfigSource's calls;
 * the served library keeps its own patterns package-private), the same as Firebase's.
 */
object ConfigValueHandler {
    val TRUE_PATTERN: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)
    val FALSE_PATTERN: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)
}
