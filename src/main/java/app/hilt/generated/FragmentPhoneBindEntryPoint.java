/*
 * Lists the phone bind fragment's injector entry point under FragmentComponent for Hilt's
 * aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.accountsetting.PhoneBindFragment_GeneratedInjector"
)
public class FragmentPhoneBindEntryPoint {
}
