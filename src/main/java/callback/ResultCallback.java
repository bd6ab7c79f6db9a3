package callback;

/**
 * A callback that takes a result of type T and answers with an R (VoidResult, or null, where the
 * caller wants no answer).
 */
public interface ResultCallback<T, R> {
    R onResult(T result);
}
