package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Key of MainActivityViewModel in the Hilt view-model key set and map: its class name.
 */
@DaggerGenerated
public final class DoctorDataModule implements Factory<String> {
  @Override
  public String get() {
    return provideDoctorData();
  }

  public static String provideDoctorData() {
    return "com.selrero.msdoctorassistant.ui.MainActivityViewModel";
  }
}
