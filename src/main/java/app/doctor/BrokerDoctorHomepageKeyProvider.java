package app.doctor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Key of BrokerDoctorHomepageViewModel in the Hilt view-model key set and map: its class name.
 */
@DaggerGenerated
public final class BrokerDoctorHomepageKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return "com.selrero.msdoctorassistant.ui.broker.doctor.BrokerDoctorHomepageViewModel";
  }
}
