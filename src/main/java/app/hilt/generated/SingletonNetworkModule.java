package app.hilt.generated;

/**
 * Network module installed in SingletonComponent, named by a plain string.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.selrero.msdoctorassistant.di.NetworkModule"
)
public class SingletonNetworkModule {
}
