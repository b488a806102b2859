package unnamed

fun ImpressionSource.formatPart(): String {
    return buildString {
        TextBuilder.appendParts(this, url, event)
    }
}

fun ImpressionSource.formatFull(): String {
    return buildString {
        append(formatPart())
        // Grouped text is appended unless position is 0 or group.size, in which case label is
        // appended.
        if (position != 0 && position != group.size) {
            append(TextBuilder.buildGrouped(this@formatFull))
        } else {
            append(label)
        }
    }
}
