package app.hilt.generated;

/**
 * Binds module in ViewModelComponent. Keep this string matching on rename.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.selrero.msdoctorassistant.ui.broker.doctor.BrokerDoctorHomepageViewModel_HiltModules.BindsModule"
)
public class ViewModelBrokerDoctorHomepageBindsModule {
}
