package di.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Key module of DevManagerMyBrokerViewModel: puts its class name into the view-model key set.
 * DaggerAppComponent reads the key through provideKey(); the string must stay the view model's
 * fully qualified name.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class DevManagerMyBrokerKeyProvider {
  private DevManagerMyBrokerKeyProvider() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    return "com.selrero.msdoctorassistant.viewmodel.DevManagerMyBrokerViewModel";
  }
}
