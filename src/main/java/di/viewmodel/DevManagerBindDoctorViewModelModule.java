package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.DevManagerBindDoctorViewModel;

import binding.Binds;
import binding.Module;
import binding.Provides;
import codegen.OriginatingElement;
import component.ActivityRetainedComponent;
import component.ViewModelComponent;
import install.InstallIn;
import lifecycle.ViewModel;
import mapkey.ViewModelMap;
import multibindings.IntoMap;
import multibindings.IntoSet;
import multibindings.StringKey;

/**
 * Only a container for the nested modules. The private constructor keeps it from being
 * instantiated.
 */
@OriginatingElement(topLevelClass = DevManagerBindDoctorViewModel.class)
public final class DevManagerBindDoctorViewModelModule {
  private DevManagerBindDoctorViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class DevManagerBindDoctorBinds {
    private DevManagerBindDoctorBinds() {
    }

    /**
     * Installed in ViewModelComponent. The map key must stay identical to the string returned by
     * className() below.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrero.msdoctorassistant.viewmodel.DevManagerBindDoctorViewModel")
    @ViewModelMap
    public abstract ViewModel bindViewModel(DevManagerBindDoctorViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DevManagerBindDoctorKeyHolder {
    private DevManagerBindDoctorKeyHolder() {
    }

    /**
     * Contributes the same class-name string to the key set, at ActivityRetainedComponent scope.
     */
    @Provides
    @IntoSet
    @ViewModelMap.KeySet
    public static String className() {
      return "com.selrero.msdoctorassistant.viewmodel.DevManagerBindDoctorViewModel";
    }
  }
}
