/*
 * Wraps a Callable as a Single: each subscription runs the callable once and reports its value, no
 * value, or its error to the observer. It can also be called directly as a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableSingle<T> extends Single<T> implements Callable<T> {
   public final Callable<? extends T> callable;

   public CallableSingle(CallableSource callable) {
      this.callable = callable;
   }

   @Override
   public final T call() throws Exception {
      return this.callable.call();
   }

   @Override
   public final void subscribeActual(SingleObserver<? super T> observer) {
      Functions.Action action = Functions.EMPTY_ACTION;
      ReferenceDisposable<Runnable> disposable = new CancellableDisposable(action);
      // The observer gets the disposable before the callable runs, so disposing during onSubscribe
      // skips the call entirely.
      observer.onSubscribe(disposable);
      if (!disposable.isDisposed()) {
         Object result;
         try {
            result = this.callable.call();
         } catch (Throwable error) {
            OmidBillingUtils.rethrowFatal(error);
            // Errors that arrive after disposal go to the global RxJavaPlugins handler, because
            // the observer no longer takes events.
            if (disposable.isDisposed()) {
               RxJavaPlugins.onError(error);
            } else {
               observer.onError(error);
            }

            return;
         }

         if (!disposable.isDisposed()) {
            // a null result completes without a value
            if (result == null) {
               observer.onComplete();
            } else {
               observer.onSuccess((T)result);
            }
         }
      }

   }
}
