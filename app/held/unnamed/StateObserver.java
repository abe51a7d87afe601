/*
 * Property-builder callback that configures a notification region: it sets the region key to a new
 * RegionMode and attaches a NotificationAction built from the host and 0. getClass on the key
 * fails fast with NullPointerException if the key is null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateObserver implements Function1 {

    public final Notification2 host;

    public StateObserver(Notification2 host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object builder) {
        PropertyBuilder propertyBuilder = (PropertyBuilder) builder;
        ValueStore<Object>[] valueStores = PropertyUtils.properties;
        PropertyKey propertyKey = LayoutKeys.regionKey;
        ValueStore<Object> valueStore = PropertyUtils.properties[3];
        RegionMode regionMode = new RegionMode();

        propertyKey.getClass();
        propertyBuilder.set(propertyKey, regionMode);
        PropertyUtils.setAction(propertyBuilder, new NotificationAction(host, 0));

        return Unit.INSTANCE;
    }
}
