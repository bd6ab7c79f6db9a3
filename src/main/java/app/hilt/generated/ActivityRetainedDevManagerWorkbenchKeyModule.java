package app.hilt.generated;

/**
 * ActivityRetainedComponent key module. The string name is not compile-checked.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel_HiltModules.KeyModule"
)
public class ActivityRetainedDevManagerWorkbenchKeyModule {
}
