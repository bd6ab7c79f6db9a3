/*
 * Builds LoginViewModel for Dagger. get pulls a BrokerRepository from the provider on every call
 * and passes it to newInstance, so each call yields a new view model. create and newInstance let
 * other code build the factory or the model directly.
 */
package app.login.di;

import com.selrero.msdoctorassistant.ui.login.LoginViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.interceptor.BrokerRepository;

/**
 * <p>Creates instances of {@link LoginViewModel} with the provided dependencies.
 */
@DaggerGenerated
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
	private final Provider<BrokerRepository> dependencyProvider;

	public LoginViewModelFactory(Provider<BrokerRepository> dependencyProvider) {
		this.dependencyProvider = dependencyProvider;
	}

	@Override
	public LoginViewModel get() {
		return newInstance(dependencyProvider.get());
	}

	public static LoginViewModelFactory create(Provider<BrokerRepository> dependencyProvider) {
		return new LoginViewModelFactory(dependencyProvider);
	}

	public static LoginViewModel newInstance(BrokerRepository brokerRepository) {
		return new LoginViewModel(brokerRepository);
	}
}
