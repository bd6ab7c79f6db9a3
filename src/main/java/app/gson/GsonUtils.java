/*
 * Class with no members whose private constructor blocks instances.
 */
package app.gson;

public final class GsonUtils {

    private GsonUtils() {
    }
}
