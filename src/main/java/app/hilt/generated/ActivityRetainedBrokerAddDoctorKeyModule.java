/*
 * Installs BrokerAddDoctorViewModel's KeyModule into ActivityRetainedComponent through Hilt's
 * aggregated dependency metadata.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.selrero.msdoctorassistant.ui.broker.workbench.BrokerAddDoctorViewModel_HiltModules.KeyModule"
)
public class ActivityRetainedBrokerAddDoctorKeyModule {
}
