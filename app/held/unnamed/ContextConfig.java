/*
 * AutoValue value type holding a context, a non-null key and two config delegates.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ContextConfig {
   public abstract Context getContext();

   @NonNull
   public abstract String getKey();

   public abstract ConfigDelegate getPrimaryDelegate();

   public abstract ConfigDelegate getSecondaryDelegate();
}
