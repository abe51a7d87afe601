package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.zzfn;
import com.google.android.gms.internal.measurement.zzjk;
import com.google.android.gms.internal.measurement.zzoc;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Holds state about how filters are executed. */
public final class AudienceFilterState {
    public final AudienceOwner owner;
    public final String appId;
    public zzfn.zzm metadata;

    public final BitSet valueBits;

    public final BitSet flagBits;

    public final Map<Integer, Long> timestamps;

    public final SimpleHashMap listValues;

    public final boolean enabled;

    public static BitSet getValueBits(AudienceFilterState state) {
        return state.valueBits;
    }

    /**
     * Creates an empty state.
     *
     * @param owner the owner of this state.
     * @param appId the app id.
     */
    public AudienceFilterState(AudienceOwner owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        // A fresh state is written out as enabled; one rebuilt from a stored result is written as
        // disabled.
        this.enabled = true;
        this.valueBits = new BitSet();
        this.flagBits = new BitSet();
        this.timestamps = new SimpleHashMap<Integer, Long>();
        this.listValues = new SimpleHashMap<Integer, List<Long>>();
    }

    /**
     * Update the internal state with the result of a filter execution.
     *
     * @param filterResult the filter result for some audience &amp; property.
     */
    public final void applyResult(@NonNull FilterResult filterResult) {
        int filterID = filterResult.getId();
        // A null flag or value leaves the bit from earlier results unchanged.
        if (filterResult.flagValue != null) {
            flagBits.set(filterID, filterResult.flagValue);
        }

        if (filterResult.boolValue != null) {
            valueBits.set(filterID, filterResult.boolValue);
        }

        if (filterResult.timestamp != null) {
            Integer filterIDInteger = filterID;
            Long timestamp = timestamps.get(filterIDInteger);
            // Stored in seconds, keeping the latest per filter: 1,500,999 ms becomes 1500, and a
            // later smaller time is ignored.
            long timestampSeconds = filterResult.timestamp / 1000;
            if (timestamp == null || timestampSeconds > timestamp) {
                timestamps.put(filterID, timestampSeconds);
            }
        }

        if (filterResult.listValue != null) {
            List<Long> filterValues = (List<Long>) listValues.get(filterID);
            if (filterValues == null) {
                filterValues = new ArrayList<>();
                listValues.put(filterID, filterValues);
            }
            // Either clearing condition empties the list before the new value is added, leaving it
            // as the sole entry.
            if (filterResult.clearsList()) {
                filterValues.clear();
            }
            // Reset and de-duplication both need zzoc.zza() and the listValueDedup flag; with
            // either off, isReset is ignored.
            if (zzoc.zza()
                    && owner.appService.config.isEnabled(appId, ConfigFlags.listValueDedup)
                    && filterResult.isReset()) {
                filterValues.clear();
            }

            // With the flag on, each value is kept once; otherwise values are appended.
            if (zzoc.zza() && owner.appService.config.isEnabled(appId, ConfigFlags.listValueDedup)) {
                // Duplicates are judged after truncation to seconds, so 2,000 and 2,999 ms are
                // stored once as 2.
                long listValue = filterResult.listValue / 1000;
                if (!filterValues.contains(listValue)) {
                    filterValues.add(listValue);
                }
            } else {
                long timestampSeconds = filterResult.listValue / 1000;
                filterValues.add(timestampSeconds);
            }
        }
    }

    /**
     * Builds a filter result message from the internal state.
     *
     * @param filterID the id of the filter
     * @return the filter result message
     */
    @NonNull
    public final zzfn.zzd buildFilterResult(int filterID) {
        zzfn.zzd.zza filterResultBuilder = zzfn.zzd.zzb();
        filterResultBuilder.zza(filterID);
        filterResultBuilder.zza(enabled);
        if (metadata != null) {
            filterResultBuilder.zza(metadata);
        }
        zzfn.zzm.zza bitSetBuilder =
                zzfn.zzm.zze().zzb(BitSetUtils.toLongs(valueBits)).zzd(BitSetUtils.toLongs(flagBits));

        Map<Integer, Long> timestampsMap = timestamps;
        List<zzfn.zze> timestamps1 = null;
        if (timestampsMap != null) {
            timestamps1 = new ArrayList<>(timestampsMap.size());
            for (Integer index : timestampsMap.keySet()) {
                Long timestamp = timestampsMap.get(index);
                // Filters whose stored timestamp is null are left out of the output.
                if (timestamp != null) {
                    timestamps1.add(
                            (zzfn.zze) (zzjk) zzfn.zze.zzc().zza( index).zza(timestamp).zzai());
                }
            }
        }
        if (timestamps1 != null) {
            bitSetBuilder.zza(timestamps1);
        }

        SimpleHashMap<Integer, List<Long>> listValuesMap = listValues;
        List<zzfn.zzn> listValues = Collections.emptyList();
        if (listValuesMap != null) {
            listValues = new ArrayList<>(listValuesMap.size);
            for (Integer index : (Iterable<Integer>) (Iterable) (SimpleHashMap.KeySet) listValuesMap.keySet()) {
                zzfn.zzn.zza builder= zzfn.zzn.zzc().zza(index);
                List<Long> longs = (List<Long>) listValuesMap.get(index);
                if (longs != null) {
                    // Sorts the stored list in place, so the state's own lists stay ordered
                    // afterwards.
                    Collections.sort(longs);
                    builder.zza(longs);
                }
                // A filter with a null list still gets an entry, with no values.
                listValues.add((zzfn.zzn) (zzjk) builder.zzai());
            }
        }
        bitSetBuilder.zzc(listValues);

        filterResultBuilder.zza(bitSetBuilder);

        return (zzfn.zzd) (zzjk) filterResultBuilder.zzai();
    }

    /**
     * Builds Audience state from existing Audience filter result.
     *
     * @param owner the owner of this state.
     * @param appId the app id.
     * @param metadata the metadata
     * @param long1 The bit set for filter values.
     * @param long2 The bit set for filter flags.
     * @param timestamps Map of filter Id and timestamp.
     * @param listValues Map of filter Id and value
     */
    public AudienceFilterState(
            AudienceOwner owner,
            String appId,
            zzfn.zzm metadata,
            BitSet long1,
            BitSet long2,
            SimpleHashMap timestamps,
            SimpleHashMap listValues) {
        this.owner = owner;
        this.appId = appId;
        // The bit sets and timestamp map are kept by reference, so applyResult changes the
        // caller's objects too.
        this.valueBits = long1;
        this.flagBits = long2;
        this.timestamps = timestamps;
        this.listValues = new SimpleHashMap<Integer, List<Long>>();
        // Each stored single value becomes a one-element list that later results can extend.
        for (Integer index : (Iterable<Integer>) (Iterable) (SimpleHashMap.KeySet) listValues.keySet()) {
            ArrayList list = new ArrayList();
            list.add((Long) listValues.get(index));
            this.listValues.put(index, list);
        }
        this.enabled = false;
        this.metadata = metadata;
    }

    // Always fails.
    public AudienceFilterState() {
        throw null;
    }
}
