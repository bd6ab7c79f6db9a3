/*
 * Registers DevMangerAddBrokerViewModel with Hilt's view model lookup in two parts. One module
 * binds the view model into a map of ViewModel entries keyed by its class name, inside the view
 * model component. The other module adds the same name to a key set in the activity-retained
 * component.
 */
package app.devmanager;

import com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerViewModel;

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

@OriginatingElement(topLevelClass = DevMangerAddBrokerViewModel.class)
public final class DevMangerAddBrokerViewModelKeys {

    /**
     * Holds only nested types and is never instantiated.
     */
    private DevMangerAddBrokerViewModelKeys() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class ViewModelBinding {

        private ViewModelBinding() {
        }

        /**
         * Binds needs no method body: IntoMap with StringKey stores the bound view model under its
         * class name, and HiltViewModelMap marks the map it joins.
         */
        @IntoMap
        @StringKey("com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerViewModel")
        @HiltViewModelMap
        @Binds
        public abstract ViewModel bind(DevMangerAddBrokerViewModel viewModel);
    }

    /**
     * Installing this module in ActivityRetainedComponent makes the name set reachable outside any
     * single view model component.
     */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelKey {

        private ViewModelKey() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String getViewModelClassName() {
            // Must stay identical to the annotation value on bind and to the view model's fully
            // qualified class name.
            return "com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerViewModel";
        }
    }
}
