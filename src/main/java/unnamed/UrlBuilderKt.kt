/*
 * Writes a ktor URLBuilder into any Appendable, with separate layouts for mailto, file and all
 * other schemes. It also adds helpers that convert between a slash-separated path string and the
 * builder's encoded segments. The suppression lets these helpers call ktor's non-public
 * appendUrlFullPath and appendUserAndPassword.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.http.URLBuilder
import io.ktor.http.appendUrlFullPath
import io.ktor.http.appendUserAndPassword

private fun <T : Appendable> appendUrl(urlBuilder: URLBuilder, out: T): T = out.apply {
    append(urlBuilder.protocol.name)
    when (urlBuilder.protocol.name) {
        "mailto" -> appendMailto(this, urlBuilder.buildHost(), urlBuilder.host)
        "file" -> appendFile(this, urlBuilder.host, urlBuilder.getPath())
        else -> {
            append("://")
            append(urlBuilder.buildAuthority())
            appendUrlFullPath(urlBuilder.getPath(), urlBuilder.encodedParameters, urlBuilder.trailingQuery)
            // An empty fragment adds no trailing '#'.
            if (urlBuilder.encodedFragment.isNotEmpty()) {
                append('#')
                append(urlBuilder.encodedFragment)
            }
        }
    }
}

/**
 * Produces an opaque form with no slashes, e.g. "mailto:" + "me@" + "host".
 */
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


fun URLBuilder.buildAuthority(): String = buildString {
    append(buildHost())
    append(host)
    // Port 0 counts as unset and the scheme's default port is omitted, so https on 443 prints no
    // port while 8443 prints ":8443".
    if (port != 0 && port != protocol.defaultPort) {
        append(":")
        append(port.toString())
    }
}

fun URLBuilder.buildHost(): String = buildString {
    appendUserAndPassword(encodedUser, encodedPassword)
}

fun URLBuilder.setPath(path: String) {
    // A blank path means no segments, and "/" maps to one empty segment. Otherwise the path is
    // split on '/', e.g. "/a/b" becomes ["", "a", "b"], where the leading empty segment marks an
    // absolute path.
    this.encodedPathSegments = when {
        path.isBlank() -> listOf()
        path == "/" -> listOf("")
        else -> path.split('/').toMutableList()
    }
}

fun URLBuilder.getPath(): String = encodedPathSegments.joinPath()

/**
 * Inverse of setPath. A lone empty segment must become "/", because joining it would give "". ["",
 * "a", "b"] joins back to "/a/b".
 */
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

fun <T : Appendable> URLBuilder.appendTo(out: T): T = appendUrl(this, out)
