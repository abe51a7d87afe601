/*
 * Serializes the sealed DateTimeUnit hierarchy polymorphically by passing every lookup to an inner
 * SealedClassSerializer built for its three subclasses. When encoding, the subclass serializer is
 * chosen from the runtime value. When decoding, it is chosen from the class name read from the
 * input.
 */
package unnamed

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
public object DateTimeUnitSerializer : AbstractPolymorphicSerializer<DateTimeUnit>() {
  /**
   * SealedClassSerializer matches subclasses to subclassSerializers by position, so both arrays
   * must list the types in the same order.
   */
  private val serializer = SealedClassSerializer(
    serialName = "kotlinx.datetime.DateTimeUnit",
    baseClass = DateTimeUnit::class,
    subclasses = arrayOf(
      DateTimeUnit.DayBased::class,
      DateTimeUnit.MonthBased::class,
      DateTimeUnit.TimeBased::class
    ),
    subclassSerializers = arrayOf(
      DayBasedSerializer,
      MonthBasedSerializer,
      TimeBasedSerializer
    )
  )

  override fun findPolymorphicSerializerOrNull(
    decoder: CompositeDecoder,
    klassName: String?,
  ): DeserializationStrategy<DateTimeUnit>? =
      serializer.findPolymorphicSerializerOrNull(decoder, klassName)

  override fun findPolymorphicSerializerOrNull(
    encoder: Encoder,
    `value`: DateTimeUnit,
  ): SerializationStrategy<DateTimeUnit>? =
      serializer.findPolymorphicSerializerOrNull(encoder, `value`)

  override val baseClass: KClass<DateTimeUnit>
    get() = DateTimeUnit::class

  /**
   * The descriptor comes from the inner serializer, so the serial name and subclass set that
   * formats see match the ones the lookups use.
   */
  override val descriptor: SerialDescriptor
    get() = serializer.descriptor
}
