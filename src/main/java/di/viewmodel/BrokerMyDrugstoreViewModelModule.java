package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel;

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
@OriginatingElement(topLevelClass = BrokerMyDrugstoreViewModel.class)
public final class BrokerMyDrugstoreViewModelModule {
  private BrokerMyDrugstoreViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BrokerMyDrugstoreBinds {
    private BrokerMyDrugstoreBinds() {
    }

    /**
     * Installed in ViewModelComponent. The map key must stay identical to the string returned by
     * className() below.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel")
    @ViewModelMap
    public abstract ViewModel bindViewModel(BrokerMyDrugstoreViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BrokerMyDrugstoreKeyHolder {
    private BrokerMyDrugstoreKeyHolder() {
    }

    /**
     * Contributes the same class-name string to the key set, at ActivityRetainedComponent scope.
     */
    @Provides
    @IntoSet
    @ViewModelMap.KeySet
    public static String className() {
      return "com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel";
    }
  }
}
