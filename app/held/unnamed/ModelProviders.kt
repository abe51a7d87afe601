/*
 * Lazily resolves a stream adapter, and wraps sessions with jobs into input streams.
 */
package unnamed

val serviceLazy = lazy { ClassLookup.resolve(StreamAdapter::class.java) }

fun StreamSession.newTracker(job: JobHandle?): ChannelInputStream = ChannelInputStream(this, job)
