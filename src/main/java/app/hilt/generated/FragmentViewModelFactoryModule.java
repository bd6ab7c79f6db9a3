/*
 * Installs the fragment ViewModel factory module into FragmentComponent through Hilt's aggregated
 * metadata.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    modules = "androidx.hilt.lifecycle.ViewModelFactoryModules.FragmentModule"
)
public class FragmentViewModelFactoryModule {
}
