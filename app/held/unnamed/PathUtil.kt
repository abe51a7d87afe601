package unnamed

import androidx.annotation.Keep
private val slash = ByteSequence.encodeUtf8("/")
private val backslash = ByteSequence.encodeUtf8("\\")
private val altSlashes = ByteSequence.encodeUtf8("/\\")
private val dot = ByteSequence.encodeUtf8(".")
private val dotDot = ByteSequence.encodeUtf8("..")

/**
 * Returns the number of root bytes, or -1 when there is none. For example, "/a" gives 1,
 * "\\srv\share" gives 5 and "C:\x" gives 3, while "C:x" gives -1.
 */
fun Path.rootLength(): Int {
    if (bytes.size == 0) return -1
    if (bytes[0] == '/'.code.toByte()) return 1
    // Windows relative path with root.
    if (bytes[0] == '\\'.code.toByte()) {
        // UNC path: the root runs up to the next backslash.
        if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
            val uncRootDelimiter = bytes.indexOf(backslash, 2)
            // A UNC name with no later backslash is all root.
            if (uncRootDelimiter == -1) return bytes.size
            return uncRootDelimiter
        }
        return 1
    }
    // Windows path with a drive letter.
    if (bytes.size > 2 && bytes[1] == ':'.code.toByte() && bytes[2] == '\\'.code.toByte()) {
        val c = bytes[0].toInt().toChar()
        // Only an ASCII letter counts as a drive.
        if (c in 'a'..'z' || c in 'A'..'Z') return 3
    }
    return -1
}

/**
 * A child that has a root or volume is returned unchanged. Otherwise "a" resolved with "b" becomes
 * "a/b" on a "/" path.
 */
fun Path.resolve(child: Path, normalize: Boolean): Path {
    // Handle absolute child or volume child.
    if (child.rootLength() != -1 || child.volumeRoot() != null) return child
    // Use this path's separator, else the child's, else the platform's.
    val resolvedRoot = getRoot() ?: child.getRoot() ?: slashFromString(Path.DIRECTORY_SEPARATOR)
    // Make sure this path and the child are joined with the appropriate slash. The join
    // is trivial because the directory separators are a single byte.
    val buffer = SegmentBuffer()
    buffer.writeBytes(this.bytes)
    // Skipping the separator for an empty parent keeps a relative child relative.
    if (buffer.size > 0L) {
        buffer.writeBytes(resolvedRoot)
    }
    buffer.writeBytes(child.bytes)
    return buffer.normalize(normalizeBackslash = normalize)
}


/**
 * Picks "/" if it appears anywhere in the path, else "\", else null.
 */
private fun Path.getRoot(): ByteSequence? {
    val rootSlash = slash.takeIf { bytes.indexOf(it) != -1 }
    return rootSlash ?: backslash.takeIf { bytes.indexOf(it) != -1 }
}

/**
 * Returns the path read from this buffer with leading separators and a Windows volume letter
 * kept, repeated separators and `.` segments dropped, and, when [normalizeBackslash] is set,
 * `..` segments resolved against the preceding segment.
 */
fun SegmentBuffer.normalize(normalizeBackslash: Boolean): Path {
    var separator: ByteSequence? = null
    var leadingSlashCount = 0

    val segmentBuffer = SegmentBuffer()
    navigationLoop@while (true) {
        when {

            // Consumes every leading separator. The first one decides the separator for the
            // output.
            rangeEquals(0L, slash) || rangeEquals(0L, backslash) -> {
                val byte = readByte()
                if (separator == null) {
                    separator = slashFromByte(byte)
                }
                leadingSlashCount++
            }

            else -> break@navigationLoop
        }
    }

    // Only backslashes keep a doubled prefix, so "//a" becomes "/a".
    val extraSeparators = leadingSlashCount >= 2 && separator == backslash
    if (extraSeparators) {
        // Absolute path like '\\some\path' must preserve the two starting \
        segmentBuffer.writeBytes(separator!!)
        segmentBuffer.writeBytes(separator)
    } else if (leadingSlashCount > 0) {
        // Keep a single leading separator.
        segmentBuffer.writeBytes(separator!!)
    } else {
        // Relative path.
        // Prepending volume letter for Windows.
        val slashPosition = indexOfElement(altSlashes)
        // With no leading separator, the first separator in the path decides, else the platform's.
        if (separator == null) {
            separator = if (slashPosition == -1L) slashFromString(Path.DIRECTORY_SEPARATOR) else slashFromByte(getByte(slashPosition))
        }

        if (separator == backslash && this.size >= 2L && this.getByte(1L) == ':'.code.toByte()) {
            val ch = this.getByte(0L).toInt().toChar()
            if (ch in 'a'..'z' || ch in 'A'..'Z') {
                // Keep the volume letter and colon, and the backslash right after them.
                if (slashPosition == 2L) {
                    // "C:\a" keeps "C:\" here, while "C:a" keeps only "C:".
                    segmentBuffer.write(this, 3L)
                } else {
                    segmentBuffer.write(this, 2L)
                }
            }
        }
    }


    // True when a root or volume prefix has already been written.
    val containsAtLeastOneSegment = (segmentBuffer.size > 0L)
    val segments = mutableListOf<ByteSequence>()

    normalizingLoop@while (true) {
        if (exhausted()) break@normalizingLoop
        /* Find next slash */
        val nextSlashAt = indexOfElement(altSlashes)
        val segment = when {
            nextSlashAt == -1L -> {
                readByteSequence(size)
            }
            // A separator follows this segment.
            else -> {
                val segmentResult = readByteSequence(nextSlashAt)
                readByte() // Drop slash
                segmentResult
            }
        }
        when {
            // Resolve '..' segments.
            segment == dotDot -> {
                // A '..' directly under the root is dropped.
                if (!containsAtLeastOneSegment || segments.isNotEmpty()) {
                    // With normalizeBackslash, "a/../b" becomes "b". Without it the '..' is kept,
                    // and so is a leading one such as "../a".
                    if (normalizeBackslash && (containsAtLeastOneSegment || (segments.isNotEmpty() && segments.last() != segment))) {
                        // If we're able to pop previous segment and this is not the first
                        // .. to be parsed in case of leading segments like 'C:\'
                        if (extraSeparators && segments.count() == 1) {
                            // At this point, both starting \ of a relative path
                            // '\..' or a root '\\root\..' will land here with the first '..'
                            // and cannot be used within segments.
                        } else {
                            segments.removeAt(segments.size - 1)
                        }
                    } else {
                        segments.add(segment)
                    }
                }
            }
            // Just elide consecutive path separators and '.'.
            segment != dot && segment != ByteSequence.EMPTY -> segments.add(segment)
        }
    }

    // Joins segments with the chosen separator and adds no trailing one.
    for (i in segments.indices) {
        if (i > 0) {
            segmentBuffer.writeBytes(separator!!)
        }
        segmentBuffer.writeBytes(segments[i])
    }

    // If there are no segments in the result, add a single ".".
    if (segmentBuffer.size == 0L) {
        segmentBuffer.writeBytes(dot)
    }

    return Path(segmentBuffer.readByteSequence(segmentBuffer.size))
}

/**
 * 47 and 92 are the ASCII codes of '/' and '\'.
 */
private fun slashFromByte(byte: Byte) = when (byte) {
    47.toByte() -> slash
    92.toByte() -> backslash
    else -> throw IllegalArgumentException("not a directory separator: $byte")
}

/**
 * Anything other than "/" or "\" is rejected.
 */
private fun slashFromString(value: String) = when (value) {
    "/" -> slash
    "\\" -> backslash
    else -> throw IllegalArgumentException("not a directory separator: $value")
}
