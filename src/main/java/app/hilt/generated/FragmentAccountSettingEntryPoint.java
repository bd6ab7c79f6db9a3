/*
 * Lists the account setting fragment's injector entry point under FragmentComponent for Hilt's
 * dependency aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.accountsetting.AccountSettingFragment_GeneratedInjector"
)
public class FragmentAccountSettingEntryPoint {
}
