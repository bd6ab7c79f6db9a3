/*
 * Lists the login input code fragment's injector entry point under FragmentComponent for
 * aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.login.LoginInputCodeFragment_GeneratedInjector"
)
public class FragmentLoginInputCodeEntryPoint {
}
