package app.hilt.generated;

/**
 * Fragment injector entry point. The string must stay the exact full name.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.accountsetting.PhoneBindFragment_GeneratedInjector"
)
public class FragmentPhoneBindEntryPoint {
}
