package app.groups

/**
 * Returns group with given [name] if group container supports such a lookup.
 *
 * @throws [UnsupportedOperationException] if group container does not support lookup by name.
 */
@SinceKotlin("1.2")
public inline fun MatchGroupCollection.getGroupByName(name: String): MatchGroup? {
    // Only a NamedGroupContainer supports lookup by name. Any other container throws here rather
    // than returning null.
    return ((this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")).get(name))
}
