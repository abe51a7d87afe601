package unnamed

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Library types that the package's files call without an import: each name stands for the served type.
typealias JsonReader = com.apollographql.apollo3.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
typealias Composer = androidx.compose.runtime.Composer
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias ArityLambda = LambdaBase

/** Koin's lookup in the argument order the package's definitions write: qualifier, class, parameters. */
fun org.koin.core.scope.Scope.get(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
    get<Any>(clazz, qualifier, parameters)

/** Base of the lambdas the package writes out as classes: it keeps the arity, as Kotlin's own lambda base does. */
abstract class LambdaBase(val arity: Int)

/** The class key of a Koin lookup as the package's definitions write it (receiver and parameters were checked there). */
object FactoryKeys {
    fun key(receiver: Any, receiverName: String, params: Any, paramsName: String, type: Class<*>): KClass<*> = type.kotlin

    fun keyOf(receiver: Any, receiverName: String, params: Any, paramsName: String, type: Class<*>): KClass<*> = type.kotlin

    fun checkedClass(receiver: Any, receiverName: String, params: Any, paramsName: String, type: Class<*>): KClass<*> = type.kotlin
}
