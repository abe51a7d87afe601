/*
 * Track reader that writes each consumed buffer as one sample with a timestamp from the shared
 * adjuster. init must run first: it stores the adjuster, opens the output track and announces the
 * starting format. consume then needs both. When the adjuster's offset changes, the format is
 * rebuilt with that offset and announced again before any more data.
 */
package unnamed;

@Deprecated
public final class ExoTrackWriter implements SectionReader {
	public SampleTimestampAdjuster clock;
	public SampleOutput output;
	/**
	 * Starts with only the mime type set, and is replaced whenever the offset differs from its F
	 * field.
	 */
	public com.google.android.exoplayer2.n format;

	public ExoTrackWriter(String mimeType) {
		com.google.android.exoplayer2.n.a builder = new com.google.android.exoplayer2.n.a();
		builder.k = mimeType;
		format = new com.google.android.exoplayer2.n(builder);
	}

	@Override
	public void consume(ParsableBuffer data) {
		SubscriberBadgeIconResolver.checkStateNotNull(clock);
		int sdkInt = PlatformUtil.SDK_INT;
		long lastTimestamp;
		synchronized (clock) {
			long lastUnadjusted = clock.lastUnadjustedTimestampUs;
			// When the last unadjusted timestamp is not -9223372036854775807L, the sample time is
			// that timestamp plus the offset. Otherwise it falls back to the adjuster's first
			// sample timestamp. Each read is done under the adjuster's lock.
			lastTimestamp = lastUnadjusted != -9223372036854775807L ? lastUnadjusted + clock.timestampOffsetUs : clock.firstSampleTimestampUs();
		}
		long offset;
		synchronized (clock) {
			offset = clock.timestampOffsetUs;
		}
		// If either value equals -9223372036854775807L, the buffer is left unconsumed and nothing
		// is written.
		if (lastTimestamp != -9223372036854775807L && offset != -9223372036854775807L) {
			if (offset != format.F) {
				com.google.android.exoplayer2.n.a builder = format.a();
				builder.o = offset;
				format = new com.google.android.exoplayer2.n(builder);
				output.format(format);
			}

			int size = data.bytesLeft();
			output.sampleData(size, data);
			// All remaining bytes form one sample of that size, starting at offset 0.
			output.sampleMetadata(lastTimestamp, 1, size, 0, null);
		}
	}

	@Override
	public void init(SampleTimestampAdjuster adjuster, OutputProvider outputProvider, TsReader.TrackIdGenerator idGenerator) {
		clock = adjuster;
		idGenerator.generateNewId();
		idGenerator.checkInitialized();
		// generateNewId must precede the trackId read, which checkInitialized guards.
		output = outputProvider.track(idGenerator.trackId, 5);
		output.format(format);
	}
}
