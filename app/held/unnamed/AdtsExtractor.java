/*
 * Extracts ADTS AAC audio by reading the input in 2048-byte chunks and feeding them to an
 * AdtsPayloadReader. setOutput must run before read, because read fails a state check while output
 * is null. When flag bit 2 is set, or flag bit 1 is set and the input length is known, the first
 * read peeks up to 1000 frame headers to find an average frame size. That average, together with
 * the reader's frame duration, decides whether read publishes a constant-bitrate seek map or an
 * unseekable one. skipId3Tag is shared by read and canRead and records where the first frame
 * starts.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

@Deprecated
public final class AdtsExtractor implements SampleReader {
    /**
     * Parses the ADTS payload; its frameDurationUs stays at the unset value until it has seen
     * enough data, and the seek map waits on it.
     */
    public final AdtsPayloadReader adtsReader;
    /**
     * Bytes per frame averaged over the scanned frames, or -1 when no scan ran or the scan found
     * no complete frame.
     */
    public int averageFrameSize;
    public final int flags;
    /**
     * Ten bytes is the size of an ID3 header; the same array also receives 2- and 4-byte ADTS
     * header peeks.
     */
    public final ParsableBytes headerBuffer;
    /**
     * Wraps headerBuffer's own array, so bits read here are whatever the last peekFully wrote into
     * header.data.
     */
    public final BitReader headerBits;
    /**
     * Byte offset just past any leading ID3 tags; -1 until skipId3Tag first runs, after which it
     * is never overwritten.
     */
    public long firstFramePosition;
    public long startTimeUs;
    public ExtractorSink output;
    /**
     * Set once the frame-size scan has run, including when it failed, so it is not repeated.
     */
    public boolean scanned;
    /**
     * Cleared by seek, so the next read calls packetStarted again with the new start time.
     */
    public boolean metadataSent;
    /**
     * The seek map is sent to the output at most once.
     */
    public boolean seekMapSent;
    public final ParsableBytes readBuffer;

    public AdtsExtractor() {
        this.flags = 0;
        this.adtsReader = new AdtsPayloadReader(true, null);
        this.readBuffer = new ParsableBytes(2048);
        this.averageFrameSize = -1;
        this.firstFramePosition = -1L;
        ParsableBytes header = new ParsableBytes(10);
        this.headerBuffer = header;
        byte[] headerData = header.data;
        // Reads bits over the array the header peeks fill, so headerBuffer and headerBits never
        // need copying between them.
        this.headerBits = new BitReader(headerData, headerData.length);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setOutput(ExtractorSink output) {
        this.output = output;
        // Tracks are created here, so setOutput has to come before the first read.
        PayloadReaders.TrackIds trackIds = new PayloadReaders.TrackIds(0, 1);
        this.adtsReader.createTracks(output, trackIds);
        output.endTracks();
    }

    @Override
    public final void seek(long position, long timeUs) {
        // With the flag cleared, the next read restarts the payload packet at timeUs.
        this.metadataSent = false;
        this.adtsReader.seek();
        this.startTimeUs = timeUs;
    }

    /**
     * Peeks 10-byte headers in a loop and returns the total bytes taken by consecutive ID3 tags,
     * with the peek position left at that offset; for example, one tag of size 100 gives 110.
     */
    public final int skipId3Tag(BufferedInput input) throws IOException {
        int offset = 0;

        while (true) {
            ParsableBytes header = this.headerBuffer;
            input.peekFully(header.data, 0, 10, false);
            header.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (header.readUnsignedInt24() != 4801587) {
                // Rewinds the peek and moves it to offset, so later peeks begin at the first byte
                // after the tags.
                input.peekPosition = 0;
                input.advancePeek(offset, false);
                if (this.firstFramePosition == -1L) {
                    this.firstFramePosition = offset;
                }

                return offset;
            }

            // Skips the 2 version bytes and 1 flags byte of the ID3 header, so the next 4 bytes
            // are the synchsafe size.
            header.skipBytes(3);
            int tagSize = header.readSynchSafeInt();
            offset += tagSize + 10;
            // The 10 header bytes are already peeked, so advancing by tagSize lands on the next
            // possible tag.
            input.advancePeek(tagSize, false);
        }
    }

    @Override
    public final int read(InputSource source, SeekPosition seekPosition) throws IOException {
        SubscriberBadgeIconResolver.checkStateNotNull(this.output);
        BufferedInput input = (BufferedInput) source;
        long length = input.length;
        int flags = this.flags;
        int forceConstantBitrate = flags & 2;
        if (forceConstantBitrate != 0 || (flags & 1) != 0 && length != -1L) {
            BitReader bits = this.headerBits;
            ParsableBytes header = this.headerBuffer;
            if (!this.scanned) {
                this.averageFrameSize = -1;
                input.peekPosition = 0;
                long totalSize = 0L;
                // ID3 tags are only skipped when reading starts at the beginning of the stream.
                if (input.position == 0L) {
                    this.skipId3Tag(input);
                }

                int frameCount = 0;
                try {
                    int frameSize;
                    do {
                        if (!input.peekFully(header.data, 0, 2, true)) {
                            break;
                        }

                        header.setPosition(0);
                        // ADTS sync word
                        if ((header.readUnsignedShort() & 0xfff6) != 65520) {
                            // A bad sync ends the scan and discards the count, so averageFrameSize
                            // ends up -1.
                            frameCount = 0;
                            break;
                        }

                        if (!input.peekFully(header.data, 0, 4, true)) {
                            break;
                        }

                        // Header bytes 2 to 5 sit in header.data, so bit 14 here is bit 30 of the
                        // frame header, where the 13-bit frame length starts.
                        bits.setPosition(14);
                        frameSize = bits.readBits(13);
                        // A length of 6 or less cannot cover the 6 header bytes already peeked.
                        if (frameSize <= 6) {
                            this.scanned = true;
                            throw ParserException.a("Malformed ADTS stream", null);
                        }

                        totalSize += (long) frameSize;
                        if (++frameCount == 1000) {
                            break;
                        }

                        // Six bytes are already peeked, so a 371-byte frame advances 365 to reach
                        // the next header.
                        frameSize -= 6;
                    } while (input.advancePeek(frameSize, true));
                } catch (EOFException ignored) {
                    // the end of the input ends the scan
                }

                // Rewinds the peek so the chunked read below starts from the current position.
                input.peekPosition = 0;
                if (frameCount > 0) {
                    // For example, 372000 bytes over 1000 frames gives an average of 372.
                    this.averageFrameSize = (int) (totalSize / frameCount);
                } else {
                    this.averageFrameSize = -1;
                }

                this.scanned = true;
            }
        }

        ParsableBytes buffer = this.readBuffer;
        int read = input.read(buffer.data, 0, 2048);
        boolean endOfInput = read == -1;

        AdtsPayloadReader reader = this.adtsReader;
        if (!this.seekMapSent) {
            boolean useConstantBitrate = (flags & 1) != 0 && this.averageFrameSize > 0;
            // The decision waits while constant bitrate is wanted but the frame duration is still
            // unknown, unless the input has already ended.
            if (!useConstantBitrate || reader.frameDurationUs != -9223372036854775807L || endOfInput) {
                long frameDurationUs;
                if (useConstantBitrate && (frameDurationUs = reader.frameDurationUs) != -9223372036854775807L) {
                    ExtractorSink output = this.output;
                    boolean allowSeeksIfLengthUnknown = forceConstantBitrate != 0;
                    int frameSize = this.averageFrameSize;
                    // Converts to bits per second, so 372 bytes at 23219 us per frame gives
                    // 372*8000000/23219 = 128170.
                    int bitrate = (int) (frameSize * 8000000L / frameDurationUs);
                    output.seekMap(new ConstantRateSeekMap(length, this.firstFramePosition, bitrate, frameSize, allowSeeksIfLengthUnknown));
                } else {
                    this.output.seekMap(new SeekIndex.Unseekable(-9223372036854775807L));
                }

                this.seekMapSent = true;
            }
        }

        if (endOfInput) {
            return -1;
        }

        buffer.setPosition(0);
        // The limit makes consume stop at the bytes actually read in this chunk.
        buffer.setLimit(read);
        if (!this.metadataSent) {
            // Passes flag value 4 and the start time from the last seek, once per seek.
            reader.packetStarted(4, this.startTimeUs);
            this.metadataSent = true;
        }

        reader.consume(buffer);
        return 0;
    }

    @Override
    public final boolean canRead(InputSource source) throws IOException {
        BufferedInput input = (BufferedInput) source;
        int startPosition;
        int headerPosition = startPosition = this.skipId3Tag(input);
        int validFrames = 0;
        int totalSize = 0;

        do {
            ParsableBytes header = this.headerBuffer;
            input.peekFully(header.data, 0, 2, false);
            header.setPosition(0);
            if ((header.readUnsignedShort() & 0xfff6) == 65520) {
                // The check comes before this frame's size is added, so three frames of 100 bytes
                // give 300 > 188 at the fourth sync and the method returns true.
                if (++validFrames >= 4 && totalSize > 188) {
                    return true;
                }

                input.peekFully(header.data, 0, 4, false);
                BitReader bits = this.headerBits;
                bits.setPosition(14);
                int frameSize = bits.readBits(13);
                if (frameSize > 6) {
                    input.advancePeek(frameSize - 6, false);
                    totalSize += frameSize;
                    continue;
                }

                // Too small a frame length is treated like a bad sync: the search resumes one byte
                // after the last start point.
                headerPosition++;
                input.peekPosition = 0;
                input.advancePeek(headerPosition, false);
            } else {
                headerPosition++;
                input.peekPosition = 0;
                input.advancePeek(headerPosition, false);
            }

            // Reached only after a failed header; frames must be consecutive, so both counts start
            // over.
            validFrames = 0;
            totalSize = 0;
        } while (headerPosition - startPosition < 8192);

        return false;
    }
}
