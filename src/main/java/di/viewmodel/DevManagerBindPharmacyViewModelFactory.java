/*
 * Dagger factory that builds a new DevManagerBindPharmacyViewModel on every get call, asking the
 * injected provider for a BrokerRepository each time rather than once at construction.
 */
package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.DevManagerBindPharmacyViewModel;

import app.interceptor.BrokerRepository;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DevManagerBindPharmacyViewModelFactory implements Factory<DevManagerBindPharmacyViewModel> {
  private final Provider<BrokerRepository> provider;

  public DevManagerBindPharmacyViewModelFactory(Provider<BrokerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public DevManagerBindPharmacyViewModel get() {
    return newInstance(provider.get());
  }

  public static DevManagerBindPharmacyViewModelFactory create(
      Provider<BrokerRepository> provider) {
    return new DevManagerBindPharmacyViewModelFactory(provider);
  }

  /**
   * Static builder that skips the provider, for callers that already hold a repository.
   */
  public static DevManagerBindPharmacyViewModel newInstance(BrokerRepository repository) {
    return new DevManagerBindPharmacyViewModel(repository);
  }
}
