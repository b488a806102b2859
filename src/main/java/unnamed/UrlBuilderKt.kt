package unnamed

private fun <T : Appendable> appendUrl(urlBuilder: UrlBuilder, out: T): T = out.apply {
    append(urlBuilder.protocol.name)
    when (urlBuilder.protocol.name) {
        "mailto" -> appendMailto(this, urlBuilder.buildHost(), urlBuilder.hostName)
        "file" -> appendFile(this, urlBuilder.hostName, urlBuilder.getPath())
        else -> {
            append("://")
            append(urlBuilder.buildAuthority())
            appendPathAndQuery(urlBuilder.getPath(), urlBuilder.parameters, urlBuilder.trailingSlash)
            if (urlBuilder.fragment.isNotEmpty()) {
                append('#')
                append(urlBuilder.fragment)
            }
        }
    }
}

private fun appendMailto(builder: Appendable, host: String, hostname: String) {
    builder.append(":")
    builder.append(host)
    builder.append(hostname)
}

private fun appendFile(builder: Appendable, hostname: String, path: String) {
    builder.append("://")
    builder.append(hostname)
    if (!path.startsWith('/')) {
        builder.append('/')
    }
    builder.append(path)
}


fun UrlBuilder.buildAuthority(): String = buildString {
    append(buildHost())
    append(hostName)
    if (port != 0 && port != protocol.defaultPort) {
        append(":")
        append(port.toString())
    }
}

fun UrlBuilder.buildHost(): String = buildString {
    appendHostPart(user, password)
}

fun UrlBuilder.setPath(path: String) {
    this.segments = when {
        path.isBlank() -> listOf()
        path == "/" -> PathSegments.rootList()
        else -> path.split(*charArrayOf()).toMutableList()
    }
}

fun UrlBuilder.getPath(): String = segments.joinPath()

private fun List<String>.joinPath(): String {
    return when {
        isEmpty() -> ""
        size == 1 -> {
            val firstValue = first()
            if (firstValue.isEmpty()) "/" else firstValue
        }
        else -> this.joinToString("/")
    }
}

fun <T : Appendable> UrlBuilder.appendTo(out: T): T = appendUrl(this, out)
