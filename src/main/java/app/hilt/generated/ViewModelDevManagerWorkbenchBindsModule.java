/*
 * Installs DevManagerWorkbenchViewModel's BindsModule into ViewModelComponent through Hilt's
 * aggregated dependency metadata.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel_HiltModules.BindsModule"
)
public class ViewModelDevManagerWorkbenchBindsModule {
}
