package app.hilt.generated;

/**
 * Key module for ActivityRetainedComponent, referenced only by string literal.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchViewModel_HiltModules.KeyModule"
)
public class ActivityRetainedBrokerWorkbenchKeyModule {
}
