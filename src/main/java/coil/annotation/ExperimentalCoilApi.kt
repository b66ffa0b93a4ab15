package coil.annotation

/**
 * This API is experimental. It may be changed in the future without notice.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
  level = RequiresOptIn.Level.WARNING,
)
/**
 * Callers that don't opt in get a warning, not an error.
 */
public annotation class ExperimentalCoilApi
