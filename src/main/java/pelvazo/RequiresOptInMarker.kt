package pelvazo

/**
 * Opt-in marker that can be applied to annotation classes. Using a declaration marked with it
 * without opting in is an error.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@SinceKotlin("1.3")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
public annotation class RequiresOptInMarker
