package di.viewmodel;

import inject.Factory;
import inject.Generated;
import inject.Preconditions;

@Generated
public final class BrokerBindDrugstoreCityKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static BrokerBindDrugstoreCityKeyProvider create() {
    return BrokerBindDrugstoreCityKeyProviderHolder.getInstance();
  }

  public static String provideKey() {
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
