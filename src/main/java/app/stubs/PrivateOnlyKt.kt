/*
 * Two private functions that ignore their argument and throw UnsupportedOperationException
 * whenever called.
 */
package app.stubs

private fun rejectPublicUse(value: Any?) {
  throw UnsupportedOperationException("This function can only be used privately")
}

private fun rejectPublicAccess(value: Any?) {
  throw UnsupportedOperationException("This function can only be used privately")
}
