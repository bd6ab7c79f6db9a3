package app.hilt.generated;

/**
 * Fragment injector entry point in FragmentComponent, named by string only.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.accountsetting.AccountSettingFragment_GeneratedInjector"
)
public class FragmentAccountSettingEntryPoint {
}
