/*
 * Unchecked exception thrown with or without a message; both constructors delegate to
 * RuntimeException.
 */
package app.exception;

public final class AppRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 8517344746016032542L;

    public AppRuntimeException() {
        super();
    }

    public AppRuntimeException(String msg) {
        super(msg);
    }

}
