/*
 * Builds a BrokerWorkbenchViewModel for Dagger: get() asks the provider for a BrokerRepository at
 * call time and hands it to newInstance, which calls the constructor, so every get() returns a new
 * view model.
 */
package app.broker;

import app.interceptor.BrokerRepository;

import com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchViewModel;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BrokerWorkbenchViewModel_Factory implements Factory<BrokerWorkbenchViewModel> {
  private final Provider<BrokerRepository> brokerRepositoryProvider;

  public BrokerWorkbenchViewModel_Factory(Provider<BrokerRepository> brokerRepositoryProvider) {
    this.brokerRepositoryProvider = brokerRepositoryProvider;
  }

  @Override
  public BrokerWorkbenchViewModel get() {
    return newInstance(brokerRepositoryProvider.get());
  }

  /**
   * create only stores the provider; nothing is resolved until get() runs.
   */
  public static BrokerWorkbenchViewModel_Factory create(
      Provider<BrokerRepository> brokerRepositoryProvider) {
    return new BrokerWorkbenchViewModel_Factory(brokerRepositoryProvider);
  }

  public static BrokerWorkbenchViewModel newInstance(BrokerRepository brokerRepository) {
    return new BrokerWorkbenchViewModel(brokerRepository);
  }
}
