/*
 * Registers LoginViewModel with Hilt's view-model lookup in two parts. LoginViewModelKey adds the
 * class name to a key set in the activity-retained component. LoginViewModelBinds maps the same
 * string to the view model in the view-model component. Both strings must match exactly, or the
 * key-set entry and the map entry would not name the same view model.
 */
package app.login.di;

import dagger.hilt.codegen.OriginatingElement;

import com.selrero.msdoctorassistant.ui.login.LoginViewModel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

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
			return "com.selrero.msdoctorassistant.ui.login.LoginViewModel";
		}
	}

	@Module @InstallIn(ViewModelComponent.class)
	public abstract static class LoginViewModelBinds {

		private LoginViewModelBinds() {}

		/**
		 * Needs no body: Dagger uses the injected LoginViewModel itself as the ViewModel stored
		 * under this key.
		 */
		@Binds @IntoMap @StringKey("com.selrero.msdoctorassistant.ui.login.LoginViewModel")
		@HiltViewModelMap
		public abstract ViewModel bind(LoginViewModel viewModel);
	}
}
