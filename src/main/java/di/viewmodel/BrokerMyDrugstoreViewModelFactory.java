/*
 * Dagger factory that builds a new BrokerMyDrugstoreViewModel on every get call, asking the
 * injected provider for a BrokerRepository at that moment rather than once at construction.
 */
package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel;

import app.interceptor.BrokerRepository;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class BrokerMyDrugstoreViewModelFactory implements Factory<BrokerMyDrugstoreViewModel> {
  private final Provider<BrokerRepository> provider;

  public BrokerMyDrugstoreViewModelFactory(Provider<BrokerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public BrokerMyDrugstoreViewModel get() {
    return newInstance(provider.get());
  }

  public static BrokerMyDrugstoreViewModelFactory create(Provider<BrokerRepository> provider) {
    return new BrokerMyDrugstoreViewModelFactory(provider);
  }

  /**
   * Static builder that skips the provider, for callers already holding a repository.
   */
  public static BrokerMyDrugstoreViewModel newInstance(BrokerRepository repository) {
    return new BrokerMyDrugstoreViewModel(repository);
  }
}
