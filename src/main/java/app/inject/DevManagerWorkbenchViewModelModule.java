/*
 * Registers DevManagerWorkbenchViewModel with Hilt's view model lookup under its fully qualified
 * class name. One nested module binds the instance into a string-keyed map in the view model
 * component. The other adds the same name to a key set in the activity-retained component, so both
 * strings have to match each other and the class name.
 */
package app.inject;

import com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
        topLevelClass = DevManagerWorkbenchViewModel.class
)
public final class DevManagerWorkbenchViewModelModule {
    /**
     * The private constructor keeps this holder of nested modules from being instantiated
     * elsewhere.
     */
    private DevManagerWorkbenchViewModelModule() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(DevManagerWorkbenchViewModel viewModel);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class ViewModelClassKeyModule {
        private ViewModelClassKeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String classNameKey() {
            // Must equal the StringKey on bindViewModel so this name in the key set matches its
            // entry in the view model map.
            return "com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel";
        }
    }
}
