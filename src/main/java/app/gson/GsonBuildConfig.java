/*
 * Fixed constants for the JSON library module, marking a non-debug release build with no flavor.
 */
package app.gson;

public final class GsonBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.hjq.gson.factory";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 52;
    public static final String VERSION_NAME = "5.2";
}
