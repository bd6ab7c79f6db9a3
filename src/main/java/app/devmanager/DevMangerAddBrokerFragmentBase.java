/*
 * Hooks a fragment into Hilt injection. It lazily builds one FragmentComponentManager and uses it
 * to inject the fragment's fields on first attach. It also makes the context and layout inflater
 * it hands out go through that component. Both onAttach overloads run the same order: superclass
 * attach first, so super.getContext() is set, then the context wrapper is built from it, then
 * injection runs. ViewModels come from Hilt's fragment factory, which is layered over the
 * superclass default factory.
 */
package app.devmanager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selrero.msdoctorassistant.core.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DevMangerAddBrokerFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once from the host context and kept until the fragment is discarded;
     * onAttach(Activity) compares later attaches against it.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectFragment so fields are injected only once, even though both onAttach overloads
     * call it.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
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
        // Null while super.getContext() is null, before the first attach or after detach.
        if (super.getContext() == null) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in so Hilt can fall back to it for ViewModels it does
        // not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wraps the superclass inflater's context in a new wrapper on each call rather than
        // reusing the cached one, so inflated views resolve through this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * componentManager() calls this at most once per fragment, so an override runs once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectFragment() {
        if (!injected) {
            // Set before inject runs, so a second onAttach during the same attach becomes a no-op.
            injected = true;
            ((DevMangerAddBrokerComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null; re-attaching to a different
        // activity fails here, since the wrapper from the first attach would still point at the
        // old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
