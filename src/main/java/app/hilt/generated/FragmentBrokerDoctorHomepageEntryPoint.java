/*
 * Lists the broker doctor homepage fragment's injector entry point under FragmentComponent for
 * Hilt aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.broker.doctor.BrokerDoctorHomepageFragment_GeneratedInjector"
)
public class FragmentBrokerDoctorHomepageEntryPoint {
}
