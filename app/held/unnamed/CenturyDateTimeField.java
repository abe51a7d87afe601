/*
 * A date-time field that reports centuries by dividing the values read from b by 100, rounding
 * toward negative infinity. When it writes, it keeps the value's position within its century. Its
 * min and max are the given field's bounds floored the same way. Its duration field is the given
 * one scaled by 100. Rounding and setting go through b, converting between centuries and b's
 * units.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.field.ScaledDurationField;

public final class CenturyDateTimeField extends ol4 {
    public final ScaledDurationField scaledDurationField;
    public final sd5 rangeDurationField;
    public final int centuryUnits;
    public final int minValue;
    public final int maxValue;

    public CenturyDateTimeField(final ol4 field) {
        super(field, DateTimeFieldType.c);
        final sd5 rangeField = field.n();
        final sd5 durationField = field.g();
        if (durationField == null) {
            this.scaledDurationField = null;
        }
        else {
            // Null when the given field has no duration field, and g() then returns null as well.
            this.scaledDurationField = new ScaledDurationField(durationField, DateTimeFieldType.c.a(), 100);
        }
        this.rangeDurationField = rangeField;
        this.centuryUnits = 100;
        final int wrappedMin = field.l();
        int n2;
        if (wrappedMin >= 0) {
            n2 = wrappedMin / 100;
        }
        else {
            // Java division rounds toward zero, so negatives are adjusted to floor: -1 gives
            // 0/100-1 = -1, -100 gives -99/100-1 = -1, and -101 gives -100/100-1 = -2.
            n2 = (wrappedMin + 1) / 100 - 1;
        }
        final int wrappedMax = field.j();
        int n3;
        if (wrappedMax >= 0) {
            n3 = wrappedMax / 100;
        }
        else {
            n3 = (wrappedMax + 1) / 100 - 1;
        }
        this.minValue = n2;
        this.maxValue = n3;
    }
    
    @Override // unnamed.ol4
    public final long a(final int value, final long instant) {
        // Adding value centuries is done as adding value*100 units through b.
        return this.b.a(this.centuryUnits * value, instant);
    }
    
    @Override // unnamed.ol4
    public final int b(final long instant) {
        final int b = this.b.b(instant);
        final int centuryUnits = this.centuryUnits;
        int lhs;
        // Same floor division as in the constructor, so year 1987 reads as 19 and year -1 reads as
        // -1.
        if (b >= 0) {
            lhs = b / centuryUnits;
        }
        else {
            lhs = (b + 1) / centuryUnits - 1;
        }
        return lhs;
    }
    
    @Override // unnamed.ol4
    public final sd5 g() {
        return this.scaledDurationField;
    }
    
    @Override // unnamed.ol4
    public final int j() {
        return this.maxValue;
    }
    
    @Override // unnamed.ol4
    public final int l() {
        return this.minValue;
    }
    
    @Override // unnamed.ol4
    public final sd5 n() {
        final sd5 rangeDurationField = this.rangeDurationField;
        if (rangeDurationField != null) {
            return rangeDurationField;
        }
        // Falls back to b's range field when none was captured at construction.
        return this.b.n();
    }
    
    @Override // unnamed.ol4
    public final long s(final long instant) {
        // Rounds through b.s, reads the century of that rounded instant, then writes that century
        // into the original instant through y.
        return this.y(this.b(this.b.s(instant)), instant);
    }
    
    @Override // unnamed.ol4
    public final long u(final long instant) {
        // Moves b to the first unit of the instant's century (century*100), then lets b.u round
        // that instant.
        return this.b.u(this.b.y(this.b(instant) * this.centuryUnits, instant));
    }
    
    @Override // unnamed.ol4
    public final long y(final int i, final long instant) {
        q41.i(this, i, this.minValue, this.maxValue);
        final int b = this.b.b(instant);
        final int centuryUnits = this.centuryUnits;
        int lhs;
        if (b >= 0) {
            lhs = b % centuryUnits;
        }
        else {
            // Keeps the position within the century non-negative: for b = -1, 0%100 + 99 = 99, and
            // for b = -100, -99%100 + 99 = 0, matching the floor-based century.
            lhs = (b + 1) % centuryUnits + (centuryUnits - 1);
        }
        // Example: b = 1987 and i = 21 give 21*100 + 87 = 2187.
        return this.b.y(i * centuryUnits + lhs, instant);
    }
}
