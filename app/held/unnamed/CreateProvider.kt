/*
 * Each get call returns JsonConverterFactory.create with a fresh JsonConfig.
 */
package unnamed

public class CreateProvider(
    private val factory: AppContextHolder
) : InstanceFactory<JsonConverterFactory> {
    override fun get(): JsonConverterFactory = JsonConverterFactory.create(JsonConfig())
}
