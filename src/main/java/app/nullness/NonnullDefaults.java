/*
 * Applies a JSR-305 default that treats parameters within this type as non-null.
 */
package app.nullness;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonnullDefaults {}
