/*
 * Installs DevMangerAddBrokerViewModel's BindsModule into ViewModelComponent through Hilt's
 * aggregated dependency metadata annotation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerViewModel_HiltModules.BindsModule"
)
public class ViewModelDevMangerAddBrokerBindsModule {
}
