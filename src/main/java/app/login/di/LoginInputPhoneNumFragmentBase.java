/*
 * Injects LoginInputPhoneNumFragment's dependencies through Hilt during attach. Each onAttach
 * overload calls ensureContext to wrap the host context and then inject. inject asks the lazily
 * created component manager for its component and hands this fragment to
 * injectLoginInputPhoneNumFragment, guarded by the injected flag. The wrapped context is what
 * getContext returns and what the layout inflater is built on, so code using either resolves
 * through this fragment's component. The default view-model factory is wrapped in the same way.
 */
package app.login.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.selrero.msdoctorassistant.core.BaseFragment;
import com.selrero.msdoctorassistant.ui.login.LoginInputPhoneNumFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * LoginInputPhoneNumFragment extends this class instead of {@code BaseFragment} to get its
 * dependencies injected by Hilt.
 */
public abstract class LoginInputPhoneNumFragmentBase
		extends BaseFragment
		implements GeneratedComponentManagerHolder {

	private final Object componentLock = new Object();
	private boolean injected = false;
	private volatile FragmentComponentManager componentManagerInstance;
	/**
	 * Created lazily from the superclass context the first time one is present, then kept and
	 * reused.
	 */
	private ContextWrapper contextWrapper;

	private void ensureContext() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// This returns null whenever the superclass reports no context: before the first attach
		// and after detach.
		if (super.getContext() == null) {
			return null;
		}
		ensureContext();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContext();
		inject();
	}

	@CallSuper
	@MainThread
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// An existing wrapper must lead back to the same activity that is attaching now. If the
		// fragment is attached to a different activity than before, checkState fails with the
		// message below.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wraps the inflater from the superclass on every call, so inflated views get the
		// fragment-aware context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// Only a caller that still sees null while holding componentLock creates the manager, so
		// all callers get one shared instance.
		if (componentManagerInstance == null) {
			synchronized (componentLock) {
				if (componentManagerInstance == null) {
					componentManagerInstance = createComponentManager();
				}
			}
		}
		return componentManagerInstance;
	}

	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	public void inject() {
		if (!injected) {
			// Flipped before the component call, so a second onAttach leaves injection alone.
			injected = true;
			((LoginInputPhoneNumFragmentComponent) generatedComponent())
					.injectLoginInputPhoneNumFragment(
							UnsafeCasts.unsafeCast(this));
		}
	}

	public LoginInputPhoneNumFragmentBase() {
		super();
	}
}
