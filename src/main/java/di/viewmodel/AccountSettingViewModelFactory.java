/*
 * Dagger factory that builds a new AccountSettingViewModel on every get call, asking the injected
 * provider for a BrokerRepository at that moment rather than at construction.
 */
package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.AccountSettingViewModel;

import app.interceptor.BrokerRepository;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountSettingViewModelFactory implements Factory<AccountSettingViewModel> {
  private final Provider<BrokerRepository> provider;

  public AccountSettingViewModelFactory(Provider<BrokerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public AccountSettingViewModel get() {
    return newInstance(provider.get());
  }

  public static AccountSettingViewModelFactory create(Provider<BrokerRepository> provider) {
    return new AccountSettingViewModelFactory(provider);
  }

  /**
   * Static builder that skips the provider, for callers already holding a repository.
   */
  public static AccountSettingViewModel newInstance(BrokerRepository repository) {
    return new AccountSettingViewModel(repository);
  }
}
