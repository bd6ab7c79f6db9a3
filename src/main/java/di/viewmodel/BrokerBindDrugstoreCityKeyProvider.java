/*
 * Dagger factory for the string key of BrokerBindDrugstoreCityViewModel. Both get and provideKey
 * return the class name literal held by the module's key holder, and create always returns the one
 * instance kept in the nested holder class.
 */
package di.viewmodel;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BrokerBindDrugstoreCityKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static BrokerBindDrugstoreCityKeyProvider create() {
    return BrokerBindDrugstoreCityKeyProviderHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNull throws if the holder ever returns null.
    return Preconditions.checkNotNull(BrokerBindDrugstoreCityViewModelModule.BrokerBindDrugstoreCityKeyHolder.className());
  }

  public static final class BrokerBindDrugstoreCityKeyProviderHolder {
    private static final BrokerBindDrugstoreCityKeyProvider INSTANCE = new BrokerBindDrugstoreCityKeyProvider();

    private BrokerBindDrugstoreCityKeyProviderHolder() {
    }

    public static BrokerBindDrugstoreCityKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
