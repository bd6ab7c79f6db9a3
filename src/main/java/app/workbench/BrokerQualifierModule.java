package app.workbench;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Key of BrokerAddDoctorViewModel in the Hilt view-model key set and map: its class name.
 */
@DaggerGenerated
public final class BrokerQualifierModule implements Factory<String> {
  @Override
  public String get() {
    return provideBrokerQualifier();
  }

  public static String provideBrokerQualifier() {
    return "com.selrero.msdoctorassistant.ui.broker.workbench.BrokerAddDoctorViewModel";
  }
}
