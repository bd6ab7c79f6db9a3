/*
 * Hilt registration for BrokerBindDrugstoreViewModel, split across two components. The nested
 * binds module puts the view model into the ViewModel map inside ViewModelComponent. The key
 * holder adds its class name to the key set inside ActivityRetainedComponent. Both entries carry
 * the same class name string.
 */
package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreViewModel;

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

@OriginatingElement(topLevelClass = BrokerBindDrugstoreViewModel.class)
public final class BrokerBindDrugstoreViewModelModule {
  private BrokerBindDrugstoreViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BrokerBindDrugstoreBinds {
    private BrokerBindDrugstoreBinds() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BrokerBindDrugstoreViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BrokerBindDrugstoreKeyHolder {
    private BrokerBindDrugstoreKeyHolder() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String className() {
      // Same string as the StringKey on bindViewModel, so the key set entry and the map entry name
      // one view model.
      return "com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreViewModel";
    }
  }
}
