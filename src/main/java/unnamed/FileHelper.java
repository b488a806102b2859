/*
 * Thin wrapper over java.io.File size, creation and existence checks; it is non-final, so
 * subclasses can replace them.
 */
package unnamed;

import java.io.File;

class FileHelper {
    FileHelper() {
    }

    public long getSize(File file) {
        // File.length returns 0 for a missing file, so callers cannot tell a missing file from an
        // empty one.
        return file.length();
    }

    public File toFile(String path) {
        return new File(path);
    }

    public boolean fileExists(File file) {
        return file.exists();
    }
}
