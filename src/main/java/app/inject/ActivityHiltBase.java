/*
 * Injects each activity of this type through Hilt once, when its context first becomes available:
 * the constructor registers a listener that calls inject, which casts the activity component to
 * ActivityInjector and injects the activity. The component manager is built lazily and only once,
 * and view models come from Hilt's activity factory layered over the default one.
 */
package app.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.selrero.msdoctorassistant.core.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The app's Hilt activities (all but LoginActivity, which has its own base) extend this class instead of {@code BaseActivity}
 * to get their dependencies injected by Hilt, and their view models from the Hilt view-model factory.
 */
public abstract class ActivityHiltBase
		extends BaseActivity
		implements GeneratedComponentManagerHolder {

	private final Object componentLock = new Object();
	private boolean injected = false;

	private volatile ActivityComponentManager componentManagerInstance;

	public ActivityHiltBase() {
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
		// The volatile field lets this unlocked check see a fully built manager; the second check
		// inside the lock stops two threads from both creating one.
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
			// Set before injecting, so a later or re-entrant call does nothing.
			injected = true;
			((ActivityInjector) generatedComponent()).injectActivity(this);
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
