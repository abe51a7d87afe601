/*
 * Implements metadata lookup and atomic moves on java.nio.file. i reads basic attributes without
 * following links and turns them into an ah6, including the symlink target and timestamps in
 * milliseconds. b moves a file atomically, replacing any existing target, and rethrows
 * NIO-specific failures as java.io exceptions.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

class NioSystemFileSystem : nw8() {

    // A zero timestamp is treated as absent.
    private fun FileTime.m(): Long? {
        return toMillis().takeIf { it != 0L }
    }

    @Throws(IOException::class)
    override fun i(path: f0c): ah6? {
        val nioPath = path.j()
        // Any FileSystemException, including a missing path, makes i return null. Other
        // IOExceptions propagate to the caller.
        val nioAttributes = try {
            Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        } catch (e: FileSystemException) {
            return null
        }
        val symlinkTarget =
            if (nioAttributes.isSymbolicLink) Files.readSymbolicLink(nioPath) else null
        val isRegularFile = nioAttributes.isRegularFile
        val isDirectory = nioAttributes.isDirectory
        val symlinkPath = symlinkTarget?.let { f0c.a.c(it) }
        val size = nioAttributes.size()
        // Each timestamp goes through m, so a zero value becomes null rather than 0.
        val creationTime = nioAttributes.creationTime()?.m()
        val lastModifiedTime = nioAttributes.lastModifiedTime()?.m()
        val lastAccessTime = nioAttributes.lastAccessTime()?.m()
        return ah6(isRegularFile, isDirectory, symlinkPath, size, creationTime, lastModifiedTime, lastAccessTime)
    }

    @Throws(IOException::class)
    override fun b(source: f0c, target: f0c) {
        try {
            Files.move(
                source.j(),
                target.j(),
                StandardCopyOption.ATOMIC_MOVE,
                StandardCopyOption.REPLACE_EXISTING
            )
        } catch (e: NoSuchFileException) {
            // A missing source surfaces as FileNotFoundException, carrying the NIO message.
            throw FileNotFoundException(e.message)
        } catch (e: UnsupportedOperationException) {
            // An UnsupportedOperationException from Files.move is rethrown as an IOException, so
            // callers see only the declared exception type.
            throw IOException("atomic move not supported")
        }
    }

    override fun toString() = "NioSystemFileSystem"

}
