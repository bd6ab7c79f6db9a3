/*
 * Dagger factory that builds a new BrokerMyDoctorViewModel on every get call, asking the injected
 * provider for a BrokerRepository at that moment rather than at construction.
 */
package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.BrokerMyDoctorViewModel;

import app.interceptor.BrokerRepository;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class BrokerMyDoctorViewModelFactory implements Factory<BrokerMyDoctorViewModel> {
  private final Provider<BrokerRepository> provider;

  public BrokerMyDoctorViewModelFactory(Provider<BrokerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public BrokerMyDoctorViewModel get() {
    return newInstance(provider.get());
  }

  public static BrokerMyDoctorViewModelFactory create(Provider<BrokerRepository> provider) {
    return new BrokerMyDoctorViewModelFactory(provider);
  }

  /**
   * Static builder that skips the provider, for callers already holding a repository.
   */
  public static BrokerMyDoctorViewModel newInstance(BrokerRepository repository) {
    return new BrokerMyDoctorViewModel(repository);
  }
}
