package app.hilt.generated;

/**
 * Key module for ActivityRetainedComponent. A rename needs this string updated.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.selrero.msdoctorassistant.viewmodel.DevManagerBindDoctorViewModel_HiltModules.KeyModule"
)
public class ActivityRetainedDevManagerBindDoctorKeyModule {
}
