/*
 * Adapts Retrofit calls whose declared return type has the raw type DeferredValue into a
 * DeferredValue that the enqueued call completes. get declines any other return type with null.
 * When the type argument is ApiResponse<X>, the adapter produces the whole response with X as the
 * body type; for any other X it produces the body alone. Each adapter creates the deferred,
 * registers a completion handler built from the deferred and the call, then enqueues the call with
 * a callback built around the deferred.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A Retrofit call adapter which turns {@link retrofit2.Call Call&lt;T>} instances into {@link
 * Deferred Deferred&lt;T>} and multiplexes cancellation between the {@link retrofit2.Call Call} and
 * {@link Deferred Deferred} instance.
 */
class DeferredCallAdapterFactory : RetrofitCallAdapter.Factory() {

    override fun get(type: Type, annotations: Array<Annotation>): RetrofitCallAdapter<*, *>? {
        if (DeferredValue::class.java !== TypeUtils.rawType(type)) {
            return null
        }
        // A raw DeferredValue with no type arguments fails here with IllegalStateException instead
        // of being declined.
        check(type is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>" }
        val responseType = firstTypeArgument(type)

        // Example: DeferredValue<ApiResponse<User>> uses the response adapter with User as its
        // body type, while DeferredValue<User> uses the plain adapter.
        return if (TypeUtils.rawType(responseType) === ApiResponse::class.java) {
            check(responseType is ParameterizedType) { "Response must be parameterized as Response<Foo> or Response<out Foo>" }
            val successBodyType = firstTypeArgument(responseType)
            DeferredResponseCallAdapter<Any>(successBodyType)
        } else {
            DeferredCallAdapter<Any>(responseType)
        }
    }

    class DeferredCallAdapter<T>(
        val responseType: Type
    ) : RetrofitCallAdapter<T, DeferredValue<T>> {

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: RetrofitCall<T>): DeferredValue<T> {
            val deferred = QueryFactory.newDeferred<T>()
            deferred.invokeOnCompletion(FutureCancelHandler(deferred, call))

            call.enqueue(RetrofitCallbackAdapter(deferred))

            return deferred
        }
    }

    class DeferredResponseCallAdapter<T>(
        val responseType: Type
    ) : RetrofitCallAdapter<T, DeferredValue<ApiResponse<T>>> {

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: RetrofitCall<T>): DeferredValue<ApiResponse<T>> {
            val deferred = QueryFactory.newDeferred<ApiResponse<T>>()
            deferred.invokeOnCompletion(ResponseCancelHandler(deferred, call))

            call.enqueue(ResponseCallbackAdapter(deferred))

            return deferred
        }
    }

    companion object {

        @JvmStatic
        fun firstTypeArgument(type: ParameterizedType): Type {
            // Reads type argument 0, for example Foo from Deferred<Foo>.
            return TypeUtils.parameterUpperBound(0, type)
        }
    }
}
