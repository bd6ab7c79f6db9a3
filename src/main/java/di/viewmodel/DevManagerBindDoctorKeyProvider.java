/*
 * Dagger factory for the string key of DevManagerBindDoctorViewModel. Both get and provideKey
 * return the class name literal held by the module's key holder, and create hands out one shared
 * instance.
 */
package di.viewmodel;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DevManagerBindDoctorKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static DevManagerBindDoctorKeyProvider create() {
    return DevManagerBindDoctorKeyProviderHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNull throws if the holder ever returns null.
    return Preconditions.checkNotNull(DevManagerBindDoctorViewModelModule.DevManagerBindDoctorKeyHolder.className());
  }

  public static final class DevManagerBindDoctorKeyProviderHolder {
    private static final DevManagerBindDoctorKeyProvider INSTANCE = new DevManagerBindDoctorKeyProvider();

    private DevManagerBindDoctorKeyProviderHolder() {
    }

    public static DevManagerBindDoctorKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
