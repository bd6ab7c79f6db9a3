/*
 * Dagger factory for the string key of BrokerMyDoctorViewModel. Both get and provideKey return the
 * class name literal from the module's key holder, and create hands out one shared instance.
 */
package di.viewmodel;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BrokerMyDoctorKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static BrokerMyDoctorKeyProvider create() {
    return BrokerMyDoctorKeyProviderHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNull throws if the holder ever returns null.
    return Preconditions.checkNotNull(BrokerMyDoctorViewModelModule.BrokerMyDoctorKeyHolder.className());
  }

  public static final class BrokerMyDoctorKeyProviderHolder {
    private static final BrokerMyDoctorKeyProvider INSTANCE = new BrokerMyDoctorKeyProvider();

    private BrokerMyDoctorKeyProviderHolder() {
    }

    public static BrokerMyDoctorKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
