/*
 * Installs the activity ViewModel factory module into ActivityComponent through Hilt's aggregated
 * metadata.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    modules = "androidx.hilt.lifecycle.ViewModelFactoryModules.ActivityModule"
)
public class ActivityViewModelFactoryModule {
}
