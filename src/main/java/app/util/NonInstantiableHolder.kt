package app.util

/**
 * A BaseHolder subclass whose private constructor stops any code outside it from creating an
 * instance.
 */
class NonInstantiableHolder private constructor() : BaseHolder() {

}
