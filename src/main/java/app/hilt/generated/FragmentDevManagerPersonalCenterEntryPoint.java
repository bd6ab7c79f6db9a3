package app.hilt.generated;

/**
 * FragmentComponent entry point. Keep the string equal to the injector's name.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.manager.development.DevManagerPersonalCenterFragment_GeneratedInjector"
)
public class FragmentDevManagerPersonalCenterEntryPoint {
}
