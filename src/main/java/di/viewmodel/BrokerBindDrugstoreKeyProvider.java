/*
 * Dagger factory for the string key of BrokerBindDrugstoreViewModel. Both get and provideKey
 * return the class name literal held by the module's key holder, and create hands out one shared
 * instance.
 */
package di.viewmodel;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BrokerBindDrugstoreKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static BrokerBindDrugstoreKeyProvider create() {
    return BrokerBindDrugstoreKeyProviderHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNull throws if the holder ever returns null.
    return Preconditions.checkNotNull(BrokerBindDrugstoreViewModelModule.BrokerBindDrugstoreKeyHolder.className());
  }

  public static final class BrokerBindDrugstoreKeyProviderHolder {
    private static final BrokerBindDrugstoreKeyProvider INSTANCE = new BrokerBindDrugstoreKeyProvider();

    private BrokerBindDrugstoreKeyProviderHolder() {
    }

    public static BrokerBindDrugstoreKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
