/*
 * Lookup tables that let switch code map a constant of one of two zzff enums to a fixed case
 * number: 1 to 4 for the comparison kinds and 1 to 6 for the string match kinds. Each array is
 * sized to its enum's current number of values, and is indexed by ordinal. Slots for constants not
 * listed stay 0.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzff;

public final class MeasurementSwitchMaps {
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzd$zza = new int[zzff.zzd.zza.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza;

    static {
        try {
            // Each assignment sits in its own try, so a constant missing at run time raises
            // NoSuchFieldError, leaves its slot at 0 and does not skip the rest.
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzd$zza[zzff.zzd.zza.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzd$zza[zzff.zzd.zza.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzd$zza[zzff.zzd.zza.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzd$zza[zzff.zzd.zza.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza = new int[zzff.zzf.zza.values().length];
        try {
            // The slot index is the constant's ordinal and the stored value is the fixed case
            // number, so IN_LIST maps to 6 wherever it sits in the enum.
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzff$zzf$zza[zzff.zzf.zza.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
