/*
 * Lists the base application's injector entry point under SingletonComponent for Hilt's dependency
 * aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.selrero.msdoctorassistant.core.BaseApplication_GeneratedInjector"
)
public class SingletonBaseApplicationEntryPoint {
}
