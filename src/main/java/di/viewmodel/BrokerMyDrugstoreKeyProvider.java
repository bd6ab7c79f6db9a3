/*
 * Dagger factory for the string key of BrokerMyDrugstoreViewModel. Both get and provideKey return
 * the class name literal from the module's key holder, and create hands out one shared instance.
 */
package di.viewmodel;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BrokerMyDrugstoreKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static BrokerMyDrugstoreKeyProvider create() {
    return BrokerMyDrugstoreKeyProviderHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNull throws if the holder ever returns null.
    return Preconditions.checkNotNull(BrokerMyDrugstoreViewModelModule.BrokerMyDrugstoreKeyHolder.className());
  }

  public static final class BrokerMyDrugstoreKeyProviderHolder {
    private static final BrokerMyDrugstoreKeyProvider INSTANCE = new BrokerMyDrugstoreKeyProvider();

    private BrokerMyDrugstoreKeyProviderHolder() {
    }

    public static BrokerMyDrugstoreKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
