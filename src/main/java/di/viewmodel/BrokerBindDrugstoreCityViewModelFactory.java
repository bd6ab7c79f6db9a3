/*
 * Dagger factory that builds a new BrokerBindDrugstoreCityViewModel on every get call, asking the
 * injected provider for a BrokerRepository each time rather than once at construction.
 */
package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreCityViewModel;

import app.interceptor.BrokerRepository;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class BrokerBindDrugstoreCityViewModelFactory implements Factory<BrokerBindDrugstoreCityViewModel> {
  private final Provider<BrokerRepository> provider;

  public BrokerBindDrugstoreCityViewModelFactory(Provider<BrokerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public BrokerBindDrugstoreCityViewModel get() {
    return newInstance(provider.get());
  }

  public static BrokerBindDrugstoreCityViewModelFactory create(
      Provider<BrokerRepository> provider) {
    return new BrokerBindDrugstoreCityViewModelFactory(provider);
  }

  /**
   * Static builder that skips the provider, for callers that already hold a repository.
   */
  public static BrokerBindDrugstoreCityViewModel newInstance(BrokerRepository repository) {
    return new BrokerBindDrugstoreCityViewModel(repository);
  }
}
