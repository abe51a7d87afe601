/*
 * Groups three unrelated callbacks in one class. One is a reflective provider of the FLAC
 * extractor constructor for ExtractorRegistry. Another maps a list of work record snapshots to
 * info objects. The third is a bundle-based creator that rebuilds an o instance. A static helper
 * stores a value into a field through an AtomicReferenceFieldUpdater only while that field is
 * null.
 */
package unnamed;

import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FlacExtensionFactory implements MapFunction, com.google.android.exoplayer2.f.a,
        ExtractorRegistry.ExtensionSlot.ConstructorProvider
{

    /**
     * When compareAndSet fails, the helper checks the field again. It retries only if the field
     * reads null again, and returns false as soon as another value is present.
     */
    public static boolean compareAndSetField(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, ByteBufferWrapper byteBufferWrapper, Continuation2 other)
    {
        do
        {
            if (atomicReferenceFieldUpdater.compareAndSet(byteBufferWrapper, (Object)null, other))
                return true;
            if (atomicReferenceFieldUpdater.get(byteBufferWrapper) != null)
                break;
        }
        while (true);
        return false;
    }


    @Override
    public Constructor newExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        int[] order = ExtractorRegistry.order;
        // FlacLibrary.isAvailable is called reflectively, and any result other than TRUE makes the
        // method return null. Missing classes and reflection errors propagate to the caller.
        return (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                                .getMethod("isAvailable")
                                .invoke(null)))
                ?
                Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                        .asSubclass(SampleReader.class)
                        .getConstructor(int.class)
                : null;
    }

    @Override
    public Object apply(Object obj)
    {
        // A null input list maps to null, not to an empty list.
        List records = (List) obj;

        Object none = null;
        List result = (List) none;
        if (records != null)
        {
            Iterable iterable = (Iterable) records;
            // The output list is presized by sizeOrDefault, with 10 passed as the default.
            Collection mapped = new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();

            while (iterator.hasNext())
            {
                Object next = iterator.next();
                WorkRecord.Snapshot snapshot = (WorkRecord.Snapshot) next;
                // Each snapshot's toInfo result is added in iteration order, so the output keeps
                // the input order.
                mapped.add(snapshot.toInfo());
            }

            result = (List) mapped;
        }

        return result;
    }

    @Override
    public com.google.android.exoplayer2.f c(Bundle bundle)
    {
        String key = com.google.android.exoplayer2.o.e;
        // The integer under a0.a, read as -1 when absent, must equal 0 for checkArgument to pass.
        SubscriberBadgeIconResolver.checkArgument(bundle.getInt(com.google.android.exoplayer2.a0.a, -1) == 0);
        boolean enabled = bundle.getBoolean(com.google.android.exoplayer2.o.e, false);

        // When the o.e flag is false or absent, the no-argument constructor is used and o.f is
        // never read.
        if (enabled)
        {
            boolean flag = bundle.getBoolean(com.google.android.exoplayer2.o.f, false);
            return new com.google.android.exoplayer2.o(flag);
        }
        else
        {
            return new com.google.android.exoplayer2.o();
        }
    }

}
