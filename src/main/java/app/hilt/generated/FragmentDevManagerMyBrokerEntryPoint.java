/*
 * Lists DevManagerMyBrokerFragment's injector entry point under FragmentComponent so Hilt's
 * aggregation installs it.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.manager.development.DevManagerMyBrokerFragment_GeneratedInjector"
)
public class FragmentDevManagerMyBrokerEntryPoint {
}
