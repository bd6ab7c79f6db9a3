package app.hilt.generated;

/**
 * Binds module for ViewModelComponent. A misspelled string is not caught.
 */
@aggregation.AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.selrero.msdoctorassistant.ui.login.LoginViewModel_HiltModules.BindsModule"
)
public class ViewModelLoginBindsModule {
}
