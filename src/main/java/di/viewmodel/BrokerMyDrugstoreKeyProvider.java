package di.viewmodel;

import inject.Factory;
import inject.Generated;
import inject.Preconditions;

@Generated
public final class BrokerMyDrugstoreKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static BrokerMyDrugstoreKeyProvider create() {
    return BrokerMyDrugstoreKeyProviderHolder.getInstance();
  }

  public static String provideKey() {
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
