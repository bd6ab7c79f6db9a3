package di.viewmodel;

import com.selrero.msdoctorassistant.viewmodel.DevManagerBindDoctorViewModel;

import app.interceptor.BrokerRepository;
import inject.Factory;
import inject.Generated;

import javax.inject.Provider;

@Generated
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

  public static DevManagerBindDoctorViewModel newInstance(BrokerRepository repository) {
    return new DevManagerBindDoctorViewModel(repository);
  }
}
