package unnamed

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink

/**
 * A wrapped [FileSystem] that will automatically create missing directories when a file is written
 * through [sink].
 */
internal class AutoDirectoryFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {

    override fun sink(file: Path, mustCreate: Boolean): Sink {
        // Directories are created only when the path has a parent; otherwise the sink is opened on
        // the delegate as is.
        file.parent?.let { parentDir ->
            // Automatically create missing directories when a sink is requested. This function only
            // creates the missing portion of the path and does nothing if it already exists.
            createDirectories(parentDir)
        }
        return super.sink(file, mustCreate)
    }
}
