package app.inject;

import com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel;

import javax.inject.Provider;

import app.interceptor.BrokerRepository;

import pf.e_2;
import pf.h_2;

@e_2
public final class DevManagerWorkbenchViewModelFactory implements h_2<DevManagerWorkbenchViewModel> {
    private final Provider<BrokerRepository> provider;

    public DevManagerWorkbenchViewModelFactory(Provider<BrokerRepository> provider) {
        this.provider = provider;
    }

    public static DevManagerWorkbenchViewModelFactory create(Provider<BrokerRepository> provider) {
        return new DevManagerWorkbenchViewModelFactory(provider);
    }

    public static DevManagerWorkbenchViewModel provideInstance(BrokerRepository repository) {
        return new DevManagerWorkbenchViewModel(repository);
    }

    @Override
    public DevManagerWorkbenchViewModel get() {
        return provideInstance(this.provider.get());
    }
}
