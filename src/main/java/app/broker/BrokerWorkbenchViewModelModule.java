/*
 * Registers BrokerWorkbenchViewModel with Hilt's view model lookup through two nested modules: one
 * binds the instance into a string-keyed map inside each ViewModelComponent, the other adds the
 * same class name to a key set in the ActivityRetainedComponent. Both use the same fully qualified
 * name, so moving or renaming the view model class means changing the map key and the returned
 * string together.
 */
package app.broker;

import androidx.lifecycle.ViewModel;

import com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BrokerWorkbenchViewModel.class
)
public final class BrokerWorkbenchViewModelModule {
  /**
   * Private so the outer class, which only groups the two modules, is never instantiated.
   */
  private BrokerWorkbenchViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BrokerWorkbenchViewModelBinding {
    private BrokerWorkbenchViewModelBinding() {
    }

    /**
     * The abstract method has no body; Dagger fills the argument from BrokerWorkbenchViewModel's
     * own binding and stores it as a ViewModel map value.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(BrokerWorkbenchViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BrokerWorkbenchViewModelClassName {
    private BrokerWorkbenchViewModelClassName() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideClassName() {
      // Must match the @StringKey above character for character.
      return "com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchViewModel";
    }
  }
}
