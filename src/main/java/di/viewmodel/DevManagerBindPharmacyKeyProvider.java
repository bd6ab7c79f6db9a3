/*
 * Dagger factory for the string key of DevManagerBindPharmacyViewModel. Both get and provideKey
 * return the class name literal held by the module's key holder, and create always returns the one
 * instance kept in the nested holder.
 */
package di.viewmodel;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DevManagerBindPharmacyKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static DevManagerBindPharmacyKeyProvider create() {
    return DevManagerBindPharmacyKeyProviderHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNull throws if the holder ever returns null.
    return Preconditions.checkNotNull(DevManagerBindPharmacyViewModelModule.DevManagerBindPharmacyKeyHolder.className());
  }

  public static final class DevManagerBindPharmacyKeyProviderHolder {
    private static final DevManagerBindPharmacyKeyProvider INSTANCE = new DevManagerBindPharmacyKeyProvider();

    private DevManagerBindPharmacyKeyProviderHolder() {
    }

    public static DevManagerBindPharmacyKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
