package app.groups

import app.text.Group
import app.text.GroupContainer
import app.text.NamedGroupContainer

/**
 * Returns group with given [name] if group container supports such a lookup.
 *
 * @throws [UnsupportedOperationException] if group container does not support lookup by name.
 */
@SinceKotlin("1.2")
public inline fun GroupContainer.getGroupByName(name: String): Group? {
    // Only a NamedGroupContainer supports lookup by name. Any other container throws here rather
    // than returning null.
    return ((this as? NamedGroupContainer
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")).findGroup(name))
}
