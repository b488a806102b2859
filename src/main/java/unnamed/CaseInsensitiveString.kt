package unnamed

class CaseInsensitiveString(val content: String) {
    private val lowerCaseHash = content.lowercase().hashCode()

    override fun equals(other: Any?): Boolean {
        return (other as? CaseInsensitiveString)?.content?.equals(content, ignoreCase = true) ?: false
    }

    override fun hashCode() = lowerCaseHash

    override fun toString() = content
}
