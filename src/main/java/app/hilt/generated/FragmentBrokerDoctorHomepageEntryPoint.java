package app.hilt.generated;

/**
 * Fragment injector entry point. The string must stay the full name.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.broker.doctor.BrokerDoctorHomepageFragment_GeneratedInjector"
)
public class FragmentBrokerDoctorHomepageEntryPoint {
}
