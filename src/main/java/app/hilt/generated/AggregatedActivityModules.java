/*
 * Marks ActivityViewModelFactoryModule as a dependency through the DependsOn annotation.
 */
package app.hilt.generated;

@deps.DependsOn(ActivityViewModelFactoryModule.class)
public class AggregatedActivityModules {
}
