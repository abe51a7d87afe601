/*
 * Polymorphic serializer for DateTimeUnit.DateBased that hands every lookup and its descriptor to
 * one SealedClassSerializer. That serializer registers the two subclasses DayBased and MonthBased,
 * each paired with its own serializer.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * The opt-in is required because AbstractPolymorphicSerializer and SealedClassSerializer are
 * internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
public object DateBasedSerializer : AbstractPolymorphicSerializer<DateTimeUnit.DateBased>() {

    /**
     * Subclass and serializer arrays are matched by position, so DayBased pairs with
     * DayBasedSerializer and MonthBased with MonthBasedSerializer.
     */
    private val serializer = SealedClassSerializer(
        "kotlinx.datetime.DateTimeUnit.DateBased",
        DateTimeUnit.DateBased::class,
        arrayOf(DateTimeUnit.DayBased::class, DateTimeUnit.MonthBased::class),
        arrayOf(DayBasedSerializer, MonthBasedSerializer)
    )

    /**
     * Encoding picks the serializer by the runtime class of the value being written.
     */
    public override fun findPolymorphicSerializerOrNull(
        encoder: Encoder,
        value: DateTimeUnit.DateBased
    ): SerializationStrategy<DateTimeUnit.DateBased>? =
        serializer.findPolymorphicSerializerOrNull(encoder, value)

    /**
     * Decoding picks the serializer by the class name read from the input.
     */
    public override fun findPolymorphicSerializerOrNull(
        decoder: CompositeDecoder,
        klassName: String?
    ): DeserializationStrategy<DateTimeUnit.DateBased>? = serializer.findPolymorphicSerializerOrNull(decoder, klassName)

    public override val baseClass: KClass<DateTimeUnit.DateBased>
        get() = DateTimeUnit.DateBased::class

    /**
     * Reusing the sealed serializer's descriptor makes the described shape match what is actually
     * encoded.
     */
    public override val descriptor: SerialDescriptor
        get() = serializer.descriptor
}
