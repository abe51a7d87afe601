/*
 * Immutable value holding a backend status and the wait in milliseconds before the next request,
 * with value-based equals, hashCode and toString.
 */
package unnamed;

public final class BackendResponseValue extends BackendResponse {
   public final BackendResponse.Status status;
   public final long nextRequestWaitMillis;

   public BackendResponseValue(BackendResponse.Status status, long nextRequestWaitMillis) {
      this.status = status;
      this.nextRequestWaitMillis = nextRequestWaitMillis;
   }

   @Override
   public final long getNextRequestWaitMillis() {
      return this.nextRequestWaitMillis;
   }

   @Override
   public final BackendResponse.Status getStatus() {
      return this.status;
   }

   /**
    * Both fields feed the hash. The status hash is mixed with the multiplier, then xored with the
    * long folded to an int by xoring its high and low 32 bits, so equal values give equal hashes.
    * Status must be non-null here and in equals.
    */
   @Override
   public final int hashCode() {
      int statusHash = this.status.hashCode();
      long waitMillis = this.nextRequestWaitMillis;
      return (statusHash ^ 1000003) * 1000003 ^ (int)(waitMillis ^ waitMillis >>> 32);
   }

   @Override
   public final String toString() {
      return StringBuilderUtil.finish(new StringBuilder("BackendResponse{status=").append(this.status).append(", nextRequestWaitMillis="), this.nextRequestWaitMillis, "}");
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else {
         // Any BackendResponse subtype counts as a match, compared through its getters.
         if (other instanceof BackendResponse) {
            BackendResponse response = (BackendResponse)other;
            if (this.status.equals(response.getStatus()) && this.nextRequestWaitMillis == response.getNextRequestWaitMillis()) {
               return result;
            }
         }

         return false;
      }
   }
}
