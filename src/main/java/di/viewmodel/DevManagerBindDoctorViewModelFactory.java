/*
 * Dagger factory that builds a new DevManagerBindDoctorViewModel on every get call, asking the
 * injected provider for a BrokerRepository each time rather than once at construction.
 */
package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.DevManagerBindDoctorViewModel;

import app.interceptor.BrokerRepository;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DevManagerBindDoctorViewModelFactory implements Factory<DevManagerBindDoctorViewModel> {
  private final Provider<BrokerRepository> provider;

  public DevManagerBindDoctorViewModelFactory(Provider<BrokerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public DevManagerBindDoctorViewModel get() {
    return newInstance(provider.get());
  }

  public static DevManagerBindDoctorViewModelFactory create(Provider<BrokerRepository> provider) {
    return new DevManagerBindDoctorViewModelFactory(provider);
  }

  /**
   * Static builder that skips the provider, for callers already holding a repository.
   */
  public static DevManagerBindDoctorViewModel newInstance(BrokerRepository repository) {
    return new DevManagerBindDoctorViewModel(repository);
  }
}
