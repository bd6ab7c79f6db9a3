/*
 * Lists the broker main fragment's injector entry point under FragmentComponent for Hilt's
 * dependency aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.broker.BrokerMainFragment_GeneratedInjector"
)
public class FragmentBrokerMainEntryPoint {
}
