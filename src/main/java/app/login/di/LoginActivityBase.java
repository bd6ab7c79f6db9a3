/*
 * Injects LoginActivity's dependencies through Hilt once the activity's context becomes available.
 * The constructor registers a context listener that calls inject. inject takes the component from
 * the lazily built component manager, casts it to LoginActivityComponent and passes this activity
 * in, and the injected flag limits that to one run. The default view-model factory is wrapped so
 * Hilt can also supply the activity's view models.
 */
package app.login.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.selrero.msdoctorassistant.core.BaseActivity;
import com.selrero.msdoctorassistant.ui.login.LoginActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * LoginActivity extends this class instead of {@code BaseActivity} to get its
 * dependencies injected by Hilt.
 */
public abstract class LoginActivityBase
		extends BaseActivity
		implements GeneratedComponentManagerHolder {

	/**
	 * Guards the one-time creation of componentManagerInstance; that field is volatile so the
	 * unlocked first check sees a fully built manager.
	 */
	private final Object componentLock = new Object();
	private boolean injected = false;

	private volatile ActivityComponentManager componentManagerInstance;

	public LoginActivityBase() {
		super();
		addInjectionListener();
	}

	private void addInjectionListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public final ActivityComponentManager componentManager() {
		// Double-checked locking: only a caller that still finds null under the lock builds the
		// manager, so every caller shares one instance.
		if (componentManagerInstance == null) {
			synchronized (componentLock) {
				if (componentManagerInstance == null) {
					componentManagerInstance = createComponentManager();
				}
			}
		}
		return componentManagerInstance;
	}

	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public void inject() {
		if (!injected) {
			// Set before the injection call, so a repeated context callback does nothing.
			injected = true;
			((LoginActivityComponent) generatedComponent())
					.injectLoginActivity(
							UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
