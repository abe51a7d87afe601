/*
 * Function that reads translation text overrides from the receiver each time it is called.
 */
package unnamed

class TranslationTextOverridesGetter(private val receiver: OverlayContent) : Function0<kotlin.collections.Map<*, *>?> {
  public override operator fun invoke(): kotlin.collections.Map<*, *>? = receiver.getTranslationTextOverrides()
}
