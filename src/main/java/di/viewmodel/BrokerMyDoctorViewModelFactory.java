package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.BrokerMyDoctorViewModel;

import app.interceptor.BrokerRepository;
import inject.Factory;
import inject.Generated;

import javax.inject.Provider;

@Generated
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

  public static BrokerMyDoctorViewModel newInstance(BrokerRepository repository) {
    return new BrokerMyDoctorViewModel(repository);
  }
}
