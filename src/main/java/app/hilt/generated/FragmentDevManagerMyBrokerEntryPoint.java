package app.hilt.generated;

/**
 * FragmentComponent entry point. A string reference means renames go unchecked.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.manager.development.DevManagerMyBrokerFragment_GeneratedInjector"
)
public class FragmentDevManagerMyBrokerEntryPoint {
}
