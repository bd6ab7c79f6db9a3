package app.hilt.generated;

/**
 * FragmentComponent entry point. The string must equal the injector's full name.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.login.LoginInputCodeFragment_GeneratedInjector"
)
public class FragmentLoginInputCodeEntryPoint {
}
