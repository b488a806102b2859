/*
 * Coil image-source metadata holding a local file path.
 */
package unnamed

import coil.decode.ImageSource

class LocalFileSource(private val filePath: String) : ImageSource.Metadata() {

}
