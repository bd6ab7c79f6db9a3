package app.ralravio;

import com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerViewModel;

import je.h_2;
import je.i_2;

import m2.b0_2;

@af.a_2(topLevelClass = DevMangerAddBrokerViewModel.class)
public final class DevMangerAddBrokerViewModelKeys {

    /**
     * Holds only nested types and is never instantiated.
     */
    private DevMangerAddBrokerViewModelKeys() {
    }

    @h_2
    @le.e_2(ne.f_2.class)
    public static abstract class ViewModelBinding {

        private ViewModelBinding() {
        }

        @rf.d_2
        @rf.h_2("com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerViewModel")
        @se.d_2
        @je.a_2
        public abstract b0_2 bind(DevMangerAddBrokerViewModel viewModel);
    }

    @h_2
    @le.e_2(ne.b_2.class)
    public static final class ViewModelKey {

        private ViewModelKey() {
        }

        @i_2
        @rf.e_2
        @se.d_2.a_2
        public static String getViewModelClassName() {
            // Must stay identical to the annotation value on bind and to the view model's fully
            // qualified class name.
            return "com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerViewModel";
        }
    }
}
