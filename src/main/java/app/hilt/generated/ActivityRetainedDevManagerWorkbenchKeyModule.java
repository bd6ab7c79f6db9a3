/*
 * Installs DevManagerWorkbenchViewModel's KeyModule into ActivityRetainedComponent through Hilt's
 * aggregated dependency metadata annotation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel_HiltModules.KeyModule"
)
public class ActivityRetainedDevManagerWorkbenchKeyModule {
}
