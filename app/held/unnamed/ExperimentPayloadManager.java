/*
 * Keeps the experiments stored as user properties under the "frc" origin in line with a new list.
 * replaceAllExperiments first clears stored entries that are not in the incoming list, then adds
 * incoming entries that are not yet stored. Two entries match only when both the experiment id and
 * the variant id are equal. addExperiments evicts from the head of the current property list when
 * the connector's limit is reached. That limit is fetched once and cached in maxUserProperties.
 * When the supplier yields no connector, getAllExperiments and replaceAllExperiments throw
 * AbtException.
 */
package unnamed;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ExperimentPayloadManager {
    public final Supplier2<ExperimentConnector> connectorSupplier;
    public final String originService = "frc";
    /**
     * Stays null until the first addExperiments call, then is kept for the life of the instance. A
     * later change in the connector's limit is not seen.
     */
    public Integer maxUserProperties = null;

    public ExperimentPayloadManager(Supplier2 supplier2) {
        this.connectorSupplier = supplier2;
    }

    /**
     * Keeps the order of experiments and any duplicates in it. For example, experiments [A/1, B/1]
     * and others [A/1] give [B/1], while A/2 would be kept because its variant differs.
     */
    public static ArrayList filterMissing(ArrayList experiments, ArrayList others) {
        ArrayList result = new ArrayList();
        Iterator it = experiments.iterator();
        while (it.hasNext()) {
            ExperimentInfo info = (ExperimentInfo) it.next();
            if (!containsExperiment(others, info)) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Calls equals on the stored entry's ids, so those ids must be non-null. A matching experiment
     * id with a different variant returns false.
     */
    public static boolean containsExperiment(ArrayList experiments, ExperimentInfo info) {
        String experimentId = info.getExperimentId();
        String variantId = info.getVariantId();
        Iterator it = experiments.iterator();
        while (it.hasNext()) {
            ExperimentInfo other = (ExperimentInfo) it.next();
            if (other.getExperimentId().equals(experimentId) && other.getVariantId().equals(variantId)) {
                return true;
            }
        }
        return false;
    }

    public final void addExperiments(ArrayList experiments) {
        // The deque starts with the properties the connector currently reports, in the order it
        // returns them. Eviction takes them from that head.
        ArrayDeque deque = new ArrayDeque(((ExperimentConnector) this.connectorSupplier.get()).getUserProperties(this.originService));
        if (this.maxUserProperties == null) {
            this.maxUserProperties = Integer.valueOf(((ExperimentConnector) this.connectorSupplier.get()).getMaxUserProperties(this.originService));
        }
        int intValue = this.maxUserProperties.intValue();
        Iterator it = experiments.iterator();
        while (it.hasNext()) {
            ExperimentInfo info = (ExperimentInfo) it.next();
            // Before each new property is added, entries are evicted until the count is below the
            // limit. With a limit of 3 and 3 stored, adding one entry clears the first stored
            // property.
            while (deque.size() >= intValue) {
                removeExperiment(((ExperimentConnector.UserProperty) deque.pollFirst()).name);
            }
            ExperimentConnector.UserProperty property = info.toUserProperty(this.originService);
            this.connectorSupplier.get().setUserProperty(property);
            // The new property goes to the tail, so a later eviction in this same call can remove
            // it once the older ones are gone.
            deque.offer(property);
        }
    }

    /**
     * Same matching as filterMissing, but the result is converted to user properties under the
     * origin, ready to be cleared by name.
     */
    public final ArrayList propertiesToRemove(ArrayList existing, ArrayList incoming) {
        ArrayList result = new ArrayList();
        Iterator it = existing.iterator();
        while (it.hasNext()) {
            ExperimentInfo info = (ExperimentInfo) it.next();
            if (!containsExperiment(incoming, info)) {
                result.add(info.toUserProperty(this.originService));
            }
        }
        return result;
    }

    /**
     * Converts each property stored under the origin back into an ExperimentInfo.
     */
    public final ArrayList getAllExperiments() throws AbtException {
        Supplier2<ExperimentConnector> supplier = this.connectorSupplier;
        if (supplier.get() != null) {
            List properties = supplier.get().getUserProperties(this.originService);
            ArrayList result = new ArrayList();
            Iterator it = properties.iterator();
            while (it.hasNext()) {
                result.add(ExperimentInfo.fromUserProperty((ExperimentConnector.UserProperty) it.next()));
            }
            return result;
        }
        throw new AbtException();
    }

    public final void removeExperiment(String name) {
        this.connectorSupplier.get().clearUserProperty(name);
    }

    public final void replaceAllExperiments(ArrayList maps) throws AbtException {
        Supplier2<ExperimentConnector> supplier = this.connectorSupplier;
        if (supplier.get() != null) {
            ArrayList incoming = new ArrayList();
            Iterator it = maps.iterator();
            while (it.hasNext()) {
                incoming.add(ExperimentInfo.fromMap((Map) it.next()));
            }
            // An empty incoming list clears every property stored under the origin, without
            // computing a difference.
            if (incoming.isEmpty()) {
                if (supplier.get() != null) {
                    Iterator properties = supplier.get().getUserProperties(this.originService).iterator();
                    while (properties.hasNext()) {
                        removeExperiment(((ExperimentConnector.UserProperty) properties.next()).name);
                    }
                    return;
                }
                throw new AbtException();
            }
            ArrayList existing = getAllExperiments();
            // Stale entries are removed before any are added. Because addExperiments re-reads the
            // stored properties, the freed slots count and eviction does not drop entries that
            // should stay. For example, existing [A/1, B/1] and incoming [B/1, C/2] remove A/1,
            // then add C/2, and leave B/1 untouched.
            Iterator stale = propertiesToRemove(existing, incoming).iterator();
            while (stale.hasNext()) {
                removeExperiment(((ExperimentConnector.UserProperty) stale.next()).name);
            }
            addExperiments(filterMissing(incoming, existing));
            return;
        }
        throw new AbtException();
    }
}
