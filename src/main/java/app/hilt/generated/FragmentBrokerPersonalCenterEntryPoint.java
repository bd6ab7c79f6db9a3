package app.hilt.generated;

/**
 * FragmentComponent entry point, referenced by string, not by class literal.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.broker.BrokerPersonalCenterFragment_GeneratedInjector"
)
public class FragmentBrokerPersonalCenterEntryPoint {
}
