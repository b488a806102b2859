/*
 * Closed set of three resource forms (raw, text and file), each wrapping its own holder type.
 */
package unnamed

sealed class ResourceState {
    class RawResource(val resource: ResourceHolder) : ResourceState()
    class TextResource(val resource: TextResourceData): ResourceState()
    class FileResource(val resource: CreativeResource): ResourceState()
}
