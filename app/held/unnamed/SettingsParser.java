/*
 * Parses settings JSON by choosing a transform from the settings_version field. Version 3 uses
 * SettingsV3Transform, and any other version is logged and handled by DefaultSettingsTransform.
 * Any exception, a missing version field included, is rethrown unchanged without being wrapped.
 */
package unnamed;

import org.json.JSONObject;

public final class SettingsParser
{
    public final ParseContext transport;

    public SettingsParser(ParseContext transport)
    {
        this.transport = transport;
    }

    public final SettingsData parse(JSONObject object)
    {
        try
        {
            // getInt throws JSONException when the key is missing or not numeric, and that
            // exception reaches the caller as it is.
            int version = object.getInt("settings_version");
            SettingsTransform transform;
            if (version != 3)
            {
                CrashlyticsLogger.instance.logMessage("Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.");
                transform = new DefaultSettingsTransform();
            } else {
                transform = new SettingsV3Transform();
            }
            return transform.parse(transport, object);
        }
        catch (Throwable thrown)
        {
            // sneakyThrow never returns. The throw keyword only tells the compiler that the method
            // ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
