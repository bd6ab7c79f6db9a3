/*
 * Installs the Hilt view model factory's ViewModelModule wrapper into ViewModelComponent through
 * aggregated dependency metadata.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule"
)
public class ViewModelHiltViewModelFactoryModule {
}
