package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque

import kotlin.Unit
import kotlin.io.AccessDeniedException
import kotlin.io.FileWalkDirection
import kotlin.sequences.Sequence

/**
 * This class is intended to implement different file traversal methods.
 * It allows to iterate through all files inside a given directory.
 * @property start directory where walk operation starts
 * @property direction direction of traversal, see [FileWalkDirection]
 * @property onEnter callback to be called on entering each directory, returns flag
 * if directory needs to be visited, `true` by default
 * @property onLeave callback to be called on leaving each directory
 * @property onFail callback to be called when reading of a directory's content fails with some [IOException],
 * by default empty
 * @property maxDepth max depth level of directory traversal, by default no limit
 */
internal class FileTreeWalker private constructor(
	private val start: File,
	private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
	private val onEnter: ((File) -> Boolean)?,
	private val onLeave: ((File) -> Unit)?,
	private val onFail: ((File, IOException) -> Unit)?,
	private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

	/**
	 * Uses BOTTOM_UP, not the primary default TOP_DOWN, with no callbacks and no depth limit.
	 */
	constructor(start: File) : this(
		start = start,
		direction = FileWalkDirection.BOTTOM_UP,
		onEnter = null,
		onLeave = null,
		onFail = null
	)

	/** Walk iterator, used in [iterator] function */
	private inner class WalkIterator : AbstractIterator<File>() {

		/* Stack of directory states, beginning from the start directory */
		private val state = ArrayDeque<FileState>()

		// A start that is neither a directory nor a file gives an empty sequence.
		init {
			if (start.isDirectory) {
				state.push(directoryState(start))
			} else if (start.isFile) {
				state.push(SingleFileState(start))
			} else {
				done()
			}
		}

		/**
		 * Get next file in the traversal
		 * @return next file or `null` if traversal is finished
		 */
		private tailrec fun gotoNext(): File? {
			// tailrec turns the recursion into a loop, so long runs of exhausted states don't grow
			// the call stack.
			val top = state.peek() ?: return null
			val rootDir: File? = top.next()
			return if (rootDir == null) {
				// This directory is exhausted; continue with its parent's next entry.
				state.pop()
				gotoNext()
			} else if (rootDir == top.root || !rootDir.isDirectory || state.size >= maxDepth) {
				rootDir
			} else {
				// Entering a subdirectory: its whole subtree is walked before its next sibling.
				state.push(directoryState(rootDir))
				gotoNext()
			}
		}

		/* Iteration logic - go to the next item in DFS */
		override fun computeNext() {
			val next = gotoNext()
			if (next != null) {
				setNext(next)
			} else {
				done()
			}
		}

		/**
		 * Create a proper [DirectoryState] for the specified [rootDir] according to current [direction]
		 * @param rootDir [File] to iterate in a [DirectoryState]
		 * @return a [DirectoryState] instance iterating over [rootDir]
		 */
		private fun directoryState(rootDir: File): DirectoryState =
			when (direction) {
				FileWalkDirection.TOP_DOWN -> TopDownState(rootDir)
				FileWalkDirection.BOTTOM_UP -> BottomUpState(rootDir)
			}

		/**
		 * Abstract class, directory iteration algorithm depends on current [FileWalkDirection]
		 * @param rootDir directory being iterated
		 */
		private abstract inner class DirectoryState(rootDir: File) : FileState(rootDir)

		/**
		 * [FileState] for the case of FileWalkDiection.TOP_DOWN
		 * @param rootDir directory being iterated
		 */
		private inner class TopDownState(rootDir: File) : DirectoryState(rootDir) {

			private var rootVisited = false

			private var children: Array<File>? = null

			private var childIndex = 0

			override fun next(): File? {
				// Visit root first
				if (!rootVisited) {
					// A false onEnter skips the directory and its contents, and onLeave is not
					// called.
					if (onEnter?.invoke(root) == false) return null
					rootVisited = true
					// Top-down returns the directory before any of its children.
					return root
				}

				// Read children if needed and iterate them
				if (children == null) {
					children = root.listFiles()
					if (children == null) {
						// A listing failure is reported, then treated as an empty directory.
						onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
					}
					// onLeave runs even when the directory has no children.
					if (children.isNullOrEmpty()) {
						onLeave?.invoke(root)
						return null
					}
				}
				if (childIndex < children!!.size) {
					return children!![childIndex++]
				}

				// All children are processed, leave the directory
				onLeave?.invoke(root)
				return null
			}
		}

		/**
		 * [FileState] for the case of FileWalkDiection.BOTTOM_UP
		 * @param rootDir directory being iterated
		 */
		private inner class BottomUpState(rootDir: File) : DirectoryState(rootDir) {

			private var rootVisited = false

			private var children: Array<File>? = null

			private var childIndex = 0

			/**
			 * Set after a failed listing so onEnter and listFiles are not called again while
			 * children stays null.
			 */
			private var finished = false

			override fun next(): File? {
				if (!finished && children == null) {
					// onEnter runs before listing; false drops the directory itself too, not only
					// its contents.
					if (onEnter?.invoke(root) == false) return null
					children = root.listFiles()
					if (children == null) {
						onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
						finished = true
					}
				}
				// Local copy lets the nullable property be smart-cast.
				var children = children
				if (children != null && childIndex < children.size) {
					return children[childIndex++]
				} else {
					if (!rootVisited) {
						rootVisited = true
						// Bottom-up returns the directory after all its children, including after
						// a failed listing.
						return root
					}
					onLeave?.invoke(root)
					return null
				}
			}
		}

		/**
		 * [FileState] for the case of root file, i.e. the initial `start` [File] given
		 * @param rootFile [File] representing root
		 */
		private inner class SingleFileState(rootFile: File) : FileState(rootFile) {

			private var visited = false

			/**
			 * The single file is returned exactly once.
			 */
			override fun next(): File? =
				if (visited) {
					null
				} else {
					visited = true
					root
				}
		}
	}

	/** [FileTreeWalker] is a [Sequence] type */
	override fun iterator(): Iterator<File> {
		return WalkIterator()
	}

	/**
	 * [File]-specific class for calculating the next value in iteration on files tree,
	 * and keeping current state of the directory
	 * @param root directory processed
	 */
	private abstract class FileState(val root: File) {

		/** Calculate and immediately return next step in walking process  */
		abstract fun next(): File?
	}
}
