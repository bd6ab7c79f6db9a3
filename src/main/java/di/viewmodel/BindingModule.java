package di.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Key of DevManagerMyBrokerViewModel in the Hilt view-model key set and map: its class name.
 */
@DaggerGenerated
public final class BindingModule implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return "com.selrero.msdoctorassistant.viewmodel.DevManagerMyBrokerViewModel";
  }
}
