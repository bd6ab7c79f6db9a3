/*
 * Installs LoginViewModel's BindsModule into ViewModelComponent through Hilt's aggregated
 * dependency metadata.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.selrero.msdoctorassistant.ui.login.LoginViewModel_HiltModules.BindsModule"
)
public class ViewModelLoginBindsModule {
}
