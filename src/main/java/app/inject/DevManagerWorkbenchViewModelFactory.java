/*
 * Dagger factory that builds a DevManagerWorkbenchViewModel around a BrokerRepository. The
 * repository is taken from the provider on each get call and a new view model is built each time.
 * provideInstance lets a caller that already holds a repository skip the provider.
 */
package app.inject;

import com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchViewModel;

import javax.inject.Provider;

import app.interceptor.BrokerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DevManagerWorkbenchViewModelFactory implements Factory<DevManagerWorkbenchViewModel> {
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
