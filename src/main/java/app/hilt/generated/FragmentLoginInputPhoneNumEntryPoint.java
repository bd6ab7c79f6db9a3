/*
 * Lists the login phone number fragment's injector entry point under FragmentComponent for
 * aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.login.LoginInputPhoneNumFragment_GeneratedInjector"
)
public class FragmentLoginInputPhoneNumEntryPoint {
}
