/*
 * Installs NetworkModule into the application-wide SingletonComponent through Hilt's aggregated
 * dependency metadata.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.selrero.msdoctorassistant.di.NetworkModule"
)
public class SingletonNetworkModule {
}
