package app.dialog.date;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Key of SelectBrokerDialogViewModel in the Hilt view-model key set and map: its class name.
 */
@DaggerGenerated
public final class SelectBrokerDialogKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return "com.selrero.msdoctorassistant.ui.dialog.SelectBrokerDialogViewModel";
  }
}
