/*
 * Lists the fragment component builder entry point under ActivityComponent, so Hilt's dependency
 * aggregation installs it there.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint"
)
public class ActivityFragmentComponentBuilderEntryPoint {
}
