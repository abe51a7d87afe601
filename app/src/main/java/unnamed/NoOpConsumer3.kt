/*
 * Descriptor-builder callback that leaves the builder untouched, so the descriptor gets no
 * elements from it.
 */
package unnamed

internal object NoOpConsumer3 : LambdaBase(arity = 1), Function1<ClassSerialDescriptorBuilder,
    Unit> {
  public override operator fun invoke(builder: ClassSerialDescriptorBuilder) {
  }
}
