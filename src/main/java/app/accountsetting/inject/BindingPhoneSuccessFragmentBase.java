/*
 * Hooks a fragment into a fragment-scoped dependency graph. A lazily built
 * FragmentComponentManager supplies the component. Each attach wraps the host context once and
 * then injects the fragment through BindingPhoneSuccessFragmentInjector. getContext and
 * onGetLayoutInflater hand out wrappers bound to this fragment, and view model lookups go through
 * DefaultViewModelFactories.
 */
package app.accountsetting.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.selrero.msdoctorassistant.core.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BindingPhoneSuccessFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the first host context; nothing here clears it, so any later attach is
     * checked against it.
     */
    private ContextWrapper baseContext;
    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting, so injection runs at most once per instance even when both attach
     * callbacks fire or the injection call throws.
     */
    private boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // While detached there is nothing to wrap, so null is returned rather than a wrapper around
        // null.
        if (super.getContext() == null) {
            return null;
        }
        initContext();
        return this.baseContext;
    }

    @Override
    public Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories; whatever that returns serves
        // view model lookups on this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through this inflater get the fragment-bound wrapper as their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * The unchecked cast below holds only when this instance really is a
     * BindingPhoneSuccessFragment.
     */
    public void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((BindingPhoneSuccessFragmentInjector) generatedComponent()).injectBindingPhoneSuccessFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // The first attach passes because no wrapper exists yet; after that, the activity found
        // inside the saved wrapper must be the same instance passed in, or the check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNecessary();
    }
}
