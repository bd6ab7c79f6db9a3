package app.hilt.generated;

/**
 * Fragment injector entry point. The string is not verified on rename.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.accountsetting.BindingPhoneRefuseFragment_GeneratedInjector"
)
public class FragmentBindingPhoneRefuseEntryPoint {
}
