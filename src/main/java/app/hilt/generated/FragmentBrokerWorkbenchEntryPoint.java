/*
 * Lists the broker workbench fragment's injector entry point under FragmentComponent for Hilt
 * aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchFragment_GeneratedInjector"
)
public class FragmentBrokerWorkbenchEntryPoint {
}
