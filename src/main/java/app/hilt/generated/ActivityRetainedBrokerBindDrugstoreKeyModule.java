package app.hilt.generated;

/**
 * Key module string for ActivityRetainedComponent. Renaming that class needs editing here.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreViewModel_HiltModules.KeyModule"
)
public class ActivityRetainedBrokerBindDrugstoreKeyModule {
}
