package app.login.di;

import codegen.OriginatingElement;

import com.selrero.msdoctorassistant.ui.login.LoginViewModel;

import components.ActivityRetainedComponent;
import components.ViewModelComponent;

import daggercore.Binds;
import daggercore.Module;
import daggercore.Provides;

import hilt.InstallIn;

import hiltlifecycle.HiltViewModelMap;

import lifecycle.ViewModel;

import multibindings.IntoMap;
import multibindings.IntoSet;
import multibindings.StringKey;

/**
 * Hilt modules that bind {@link LoginViewModel} into the view model map under its
 * full class name.
 *
 * @see LoginViewModel
 */
@OriginatingElement(topLevelClass = LoginViewModel.class)
public final class LoginViewModelModule {

	private LoginViewModelModule() {}

	@Module @InstallIn(ActivityRetainedComponent.class)
	public static final class LoginViewModelKey {

		private LoginViewModelKey() {}

		@Provides @IntoSet @HiltViewModelMap.KeySet
		public static String className() {
			// This name must equal the StringKey on bind() exactly, because the key set and the
			// view model map are matched by this string.
			return "com.selrero.msdoctorassistant.ui.login.LoginViewModel";
		}
	}

	@Module @InstallIn(ViewModelComponent.class)
	public abstract static class LoginViewModelBinds {

		private LoginViewModelBinds() {}

		/**
		 * The view model is bound in ViewModelComponent, so each view model scope resolves its own
		 * LoginViewModel under this key.
		 */
		@Binds @IntoMap @StringKey("com.selrero.msdoctorassistant.ui.login.LoginViewModel")
		@HiltViewModelMap
		public abstract ViewModel bind(LoginViewModel viewModel);
	}
}
