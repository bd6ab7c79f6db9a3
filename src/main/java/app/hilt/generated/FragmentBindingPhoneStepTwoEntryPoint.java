/*
 * Lists the binding phone step two fragment's injector entry point under FragmentComponent for
 * aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.accountsetting.BindingPhoneStepTwoFragment_GeneratedInjector"
)
public class FragmentBindingPhoneStepTwoEntryPoint {
}
