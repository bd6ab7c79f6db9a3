package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The Hilt plumbing that the added fragment bases (BrokerScreenHiltBase, SelectBrokerDialogHiltBase)
 * share, whatever fragment class they extend: the component-bound context, the component manager,
 * and one injection on first attach. Each base hands its own calls to it.
 */
public final class FragmentHilt {
  private final Fragment fragment;
  private final Runnable inject;

  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public FragmentHilt(Fragment fragment, Runnable inject) {
    this.fragment = fragment;
    this.inject = inject;
  }

  /** Views inflated for the fragment see a context bound to its component. */
  public LayoutInflater wrap(LayoutInflater inflater) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, fragment));
  }

  /**
   * The fragment's context: {@code null} while detached (base {@code null}), otherwise the
   * wrapper.
   */
  public Context context(Context base) {
    if (base == null) {
      return null;
    }
    ensureContextWrapper(base);
    return contextWrapper;
  }

  /** onAttach(Context): both onAttach overloads come here, and only the first injects. */
  public void attach(Context base) {
    ensureContextWrapper(base);
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call does not inject twice.
      injected = true;
      inject.run();
    }
  }

  /**
   * onAttach(Activity): fails when the fragment is attached again to a different activity. The
   * check runs before the wrapper is made, which would always match.
   */
  public void attach(Activity activity, Context base) {
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attach(base);
  }

  private void ensureContextWrapper(Context base) {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(base, fragment);
    }
  }

  /** Created once, lazily, with double-checked locking. */
  public FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(fragment);
        }
      }
    }
    return componentManager;
  }
}
