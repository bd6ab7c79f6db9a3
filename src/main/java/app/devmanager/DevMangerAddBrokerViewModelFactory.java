/*
 * Builds DevMangerAddBrokerViewModel instances from a BrokerRepository. get() fetches a repository
 * from the provider on every call and passes it to newInstance, so each call yields a new view
 * model. Code that already holds a repository can call newInstance directly.
 */
package app.devmanager;

import com.selrero.msdoctorassistant.ui.manager.development.workbench.DevMangerAddBrokerViewModel;

import javax.inject.Provider;

import app.interceptor.BrokerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DevMangerAddBrokerViewModelFactory implements Factory<DevMangerAddBrokerViewModel> {

    private final Provider<BrokerRepository> provider;

    public DevMangerAddBrokerViewModelFactory(Provider<BrokerRepository> repositoryProvider) {
        provider = repositoryProvider;
    }

    public static DevMangerAddBrokerViewModelFactory create(Provider<BrokerRepository> repositoryProvider) {
        return new DevMangerAddBrokerViewModelFactory(repositoryProvider);
    }

    public static DevMangerAddBrokerViewModel newInstance(BrokerRepository repository) {
        return new DevMangerAddBrokerViewModel(repository);
    }

    @Override
    public DevMangerAddBrokerViewModel get() {
        // The provider decides whether this repository is shared or new; this factory never caches
        // it.
        return newInstance(provider.get());
    }
}
