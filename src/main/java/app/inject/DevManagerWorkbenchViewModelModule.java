package app.inject;

import com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel;

import je.h_2;
import je.i_2;

import le.e_2;

import m2.b0_2;

import ne.f_2;

import app.viewmodel.d_2;

@af.a_2(
        topLevelClass = DevManagerWorkbenchViewModel.class
)
public final class DevManagerWorkbenchViewModelModule {
    private DevManagerWorkbenchViewModelModule() {
    }

    @h_2
    @e_2({f_2.class})
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @je.a_2
        @rf.d_2
        @rf.h_2("com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel")
        @d_2
        public abstract b0_2 bindViewModel(DevManagerWorkbenchViewModel viewModel);
    }

    @h_2
    @e_2({ne.b_2.class})
    public static final class ViewModelClassKeyModule {
        private ViewModelClassKeyModule() {
        }

        @i_2
        @rf.e_2
        @d_2.a_2
        public static String classNameKey() {
            return "com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel";
        }
    }
}
