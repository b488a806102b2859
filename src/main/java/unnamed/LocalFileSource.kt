package unnamed

class LocalFileSource(private val filePath: String) : ResourceRegistry.ResourceEntry() {

}
