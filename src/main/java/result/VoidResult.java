package result;

/**
 * The answer type of a callback that answers nothing; its only value is null.
 */
public final class VoidResult {
    private VoidResult() {
    }
}
