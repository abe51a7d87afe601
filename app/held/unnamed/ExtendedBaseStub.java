/*
 * Abstract base that joins the Play services common base, built with null, and
 * ExtendedBaseInterface.
 */
package unnamed;

public abstract class ExtendedBaseStub extends com.google.android.gms.internal.common.zzb implements ExtendedBaseInterface {
   public static final int INIT_MARKER;

   static {
      INIT_MARKER = 0;
   }

   protected ExtendedBaseStub() {
      super(null);
   }
}
