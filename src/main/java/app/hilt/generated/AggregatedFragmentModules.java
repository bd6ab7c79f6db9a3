/*
 * Marks FragmentViewModelFactoryModule as a dependency through the DependsOn annotation.
 */
package app.hilt.generated;

@deps.DependsOn(FragmentViewModelFactoryModule.class)
public class AggregatedFragmentModules {
}
