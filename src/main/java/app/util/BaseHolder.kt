package app.util

/**
 * Base of the package's holder classes (NonInstantiableHolder); it adds no state of its own.
 */
open class BaseHolder
