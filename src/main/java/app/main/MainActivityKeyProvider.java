package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Key of MainActivityViewModel in the Hilt view-model key set and map: its class name.
 */
@DaggerGenerated
public final class MainActivityKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return "com.selrero.msdoctorassistant.ui.MainActivityViewModel";
  }
}
