package unnamed

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Library types that the tree's files call by other names (held sweep 1): each name stands for the served type.
typealias JsonReader = com.apollographql.apollo3.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
typealias JsonAdapter<T> = com.apollographql.apollo3.api.Adapter<T>
typealias MatchSerializerContract<T> = com.apollographql.apollo3.api.Adapter<T>
typealias Composer = androidx.compose.runtime.Composer
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
typealias DefinitionParams = org.koin.core.parameter.ParametersHolder
typealias FactoryContext = org.koin.core.parameter.ParametersHolder
typealias Scope2 = org.koin.core.scope.Scope
typealias EventContext = org.koin.core.scope.Scope
typealias FunctionReferenceBase = kotlin.jvm.internal.FunctionReferenceImpl
typealias UiComposer = androidx.compose.runtime.Composer
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias SerializerContext = com.apollographql.apollo3.api.CustomScalarAdapters
typealias PropertyRef = kotlin.reflect.KProperty<*>
typealias Selection2 = com.apollographql.apollo3.api.CompiledSelection
typealias ArityLambda = LambdaBase

/** Koin's lookup in the argument order the tree's definitions write: qualifier, class, parameters. */
fun org.koin.core.scope.Scope.get(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
    get<Any>(clazz, qualifier, parameters)

/** Base of the lambdas the tree writes out as classes: it keeps the arity, as Kotlin's own lambda base does. */
abstract class LambdaBase(val arity: Int)

/** The class key of a Koin lookup as the tree's definitions write it (receiver and parameters were checked there). */
object FactoryKeys {
    fun key(receiver: Any, receiverName: String, params: Any, paramsName: String, type: Class<*>): KClass<*> = type.kotlin

    fun keyOf(receiver: Any, receiverName: String, params: Any, paramsName: String, type: Class<*>): KClass<*> = type.kotlin

    fun checkedClass(receiver: Any, receiverName: String, params: Any, paramsName: String, type: Class<*>): KClass<*> = type.kotlin
}

/** Marker annotations that the tree's files carry and that no file declares; like androidx's Keep, they add no behaviour. */
@Target(AnnotationTarget.FILE, AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class Keep

typealias Keep2 = Keep
typealias Keep3 = Keep
