package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.BrokerMyDoctorViewModel;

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
@OriginatingElement(topLevelClass = BrokerMyDoctorViewModel.class)
public final class BrokerMyDoctorViewModelModule {
  private BrokerMyDoctorViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BrokerMyDoctorBinds {
    private BrokerMyDoctorBinds() {
    }

    /**
     * Installed in ViewModelComponent. The map key must stay identical to the string returned by
     * className().
     */
    @Binds
    @IntoMap
    @StringKey("com.selrero.msdoctorassistant.viewmodel.BrokerMyDoctorViewModel")
    @ViewModelMap
    public abstract ViewModel bindViewModel(BrokerMyDoctorViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BrokerMyDoctorKeyHolder {
    private BrokerMyDoctorKeyHolder() {
    }

    /**
     * Contributes the same class-name string to the key set, at ActivityRetainedComponent scope.
     */
    @Provides
    @IntoSet
    @ViewModelMap.KeySet
    public static String className() {
      return "com.selrero.msdoctorassistant.viewmodel.BrokerMyDoctorViewModel";
    }
  }
}
