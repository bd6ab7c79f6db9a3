/*
 * Dagger factory that builds a new BrokerBindDrugstoreViewModel on every get call, asking the
 * injected provider for a BrokerRepository each time rather than at construction.
 */
package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreViewModel;

import app.interceptor.BrokerRepository;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class BrokerBindDrugstoreViewModelFactory implements Factory<BrokerBindDrugstoreViewModel> {
  private final Provider<BrokerRepository> provider;

  public BrokerBindDrugstoreViewModelFactory(Provider<BrokerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public BrokerBindDrugstoreViewModel get() {
    return newInstance(provider.get());
  }

  public static BrokerBindDrugstoreViewModelFactory create(Provider<BrokerRepository> provider) {
    return new BrokerBindDrugstoreViewModelFactory(provider);
  }

  /**
   * Static builder that skips the provider, for callers that already hold a repository.
   */
  public static BrokerBindDrugstoreViewModel newInstance(BrokerRepository repository) {
    return new BrokerBindDrugstoreViewModel(repository);
  }
}
