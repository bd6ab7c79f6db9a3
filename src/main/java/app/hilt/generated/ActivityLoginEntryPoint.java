/*
 * Lists the login activity's injector entry point under ActivityComponent for Hilt's dependency
 * aggregation.
 */
package app.hilt.generated;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.selrero.msdoctorassistant.ui.login.LoginActivity_GeneratedInjector"
)
public class ActivityLoginEntryPoint {
}
