/*
 * Supplies the key-set string from LoginViewModelKey.className to Dagger and fails if it is null.
 * create always returns the single instance in InstanceHolder, which is built when that holder
 * class first loads.
 */
package app.login.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LoginViewModelNameFactory implements Factory<String> {
	@Override
	public String get() {
		return provideLoginViewModelName();
	}

	public static LoginViewModelNameFactory create() {
		return LoginViewModelNameFactory.InstanceHolder.INSTANCE;
	}

	public static String provideLoginViewModelName() {
		return Preconditions.checkNotNullFromProvides(LoginViewModelModule.LoginViewModelKey.className());
	}

	public static final class InstanceHolder {
		private static final LoginViewModelNameFactory INSTANCE = new LoginViewModelNameFactory();

		private InstanceHolder() {}
	}
}
