/*
 * Hilt registration for BrokerBindDrugstoreCityViewModel, split across two components. The nested
 * binds module puts the view model into the ViewModel map inside ViewModelComponent. The key
 * holder adds its class name to the key set inside ActivityRetainedComponent. Both entries carry
 * the same class name string.
 */
package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreCityViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.InstallIn;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = BrokerBindDrugstoreCityViewModel.class)
public final class BrokerBindDrugstoreCityViewModelModule {
  private BrokerBindDrugstoreCityViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BrokerBindDrugstoreCityBinds {
    private BrokerBindDrugstoreCityBinds() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreCityViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BrokerBindDrugstoreCityViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BrokerBindDrugstoreCityKeyHolder {
    private BrokerBindDrugstoreCityKeyHolder() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String className() {
      // Same string as the StringKey on bindViewModel, so the key set entry and the map entry name
      // one and the same view model.
      return "com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreCityViewModel";
    }
  }
}
