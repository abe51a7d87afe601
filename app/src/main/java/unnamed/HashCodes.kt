package unnamed

/** One step of a generated hashCode: [HashCombiner]'s, under the name the generated code calls. */
typealias HashCodes = HashCombiner
