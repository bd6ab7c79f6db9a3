/*
 * Lists the broker business card fragment's injector entry point under FragmentComponent for Hilt
 * aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.broker.workbench.BrokerMyBusinessCardFragment_GeneratedInjector"
)
public class FragmentBrokerMyBusinessCardEntryPoint {
}
