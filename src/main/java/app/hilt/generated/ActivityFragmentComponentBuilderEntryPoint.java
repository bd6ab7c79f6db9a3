package app.hilt.generated;

/**
 * Exposes the fragment component builder from ActivityComponent, named by string.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint"
)
public class ActivityFragmentComponentBuilderEntryPoint {
}
