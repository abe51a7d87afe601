/*
 * Describes a repeating animation as a Mapper: map converts the stored converter for the given
 * VectorConverter and wraps the result, with the same easing and duration, in a
 * RepeatableAnimationSpec.
 */
package unnamed

class LoopingAnimationSpec<T>(converter: MappableFlowSource<T>, easing: RepeatBehavior, duration: Long) : Mapper<T> {

    val converter: MappableFlowSource<T>
    val easing: RepeatBehavior
    val duration: Long

    init {
        this.converter = converter
        this.easing = easing
        this.duration = duration
    }

    public override fun <V : NumericVector> map(vectorConverter: VectorConverter<T, V>): VectorizedSpec<V> {
        return RepeatableAnimationSpec(this.converter.map(vectorConverter), this.easing, this.duration)
    }

    public override fun equals(other: Any?): Boolean {
        val isSameType = other is LoopingAnimationSpec<*>
        var result = false
        if (isSameType) {
            val otherSpec = other as LoopingAnimationSpec<*>
            // easing is compared by identity, so two separately created but equal RepeatBehavior
            // values make the specs unequal.
            if (otherSpec.converter == converter && otherSpec.easing === easing && otherSpec.duration == duration) {
                result = true
            }
        }
        return result
    }

    public override fun hashCode(): Int {
        val converterHash = converter.hashCode()
        val easingHash = easing.hashCode()
        // Example: hashes 1 and 2 with duration 3 give (1*31+2)*31+3 = 1026.
        return (((converterHash * 31) + easingHash) * 31) + duration.hashCode()
    }
}
