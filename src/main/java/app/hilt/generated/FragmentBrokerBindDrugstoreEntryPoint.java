/*
 * Lists the broker bind drugstore fragment's injector entry point under FragmentComponent for Hilt
 * aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.broker.binddrugstore.BrokerBindDrugstoreFragment_GeneratedInjector"
)
public class FragmentBrokerBindDrugstoreEntryPoint {
}
