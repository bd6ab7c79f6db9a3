/*
 * Unchecked IllegalStateException subtype that takes only a message and passes it up.
 */
package app.exception;

public final class AppIllegalStateException extends IllegalStateException {

    private static final long serialVersionUID = 1644750035281290266L;

    public AppIllegalStateException(String msg) {
        super(msg);
    }

}
