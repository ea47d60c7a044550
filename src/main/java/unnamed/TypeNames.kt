package unnamed

internal fun String.toDotName() = this.normalizeClassName()

/**
 * Normalize the type name of class file to class name
 */
private fun String.normalizeClassName() = if ('/' !in this) {
    this
} else {
    this.replace('/', '.')
}
