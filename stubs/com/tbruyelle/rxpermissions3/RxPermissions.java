// Stand-in for RxPermissions (com.github.tbruyelle), which no registry here serves: asks for
// runtime permissions and tells, as an Observable, whether all of them were granted. Permissions
// already held answer at once; the others are asked for through a small headless fragment.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
  private static final String TAG = "RxPermissions";
  private final FragmentActivity activity;
  private final FragmentManager fragmentManager;

  public RxPermissions(@NonNull FragmentActivity activity) {
    this.activity = activity;
    this.fragmentManager = activity.getSupportFragmentManager();
  }

  public RxPermissions(@NonNull Fragment fragment) {
    this.activity = fragment.requireActivity();
    this.fragmentManager = fragment.getChildFragmentManager();
  }

  public boolean isGranted(String permission) {
    return ContextCompat.checkSelfPermission(activity, permission)
        == PackageManager.PERMISSION_GRANTED;
  }

  /** Emits once: true when every permission is granted, false when any is refused. */
  public Observable<Boolean> request(String... permissions) {
    return Observable.defer(() -> {
      boolean all = true;
      for (String permission : permissions) {
        all &= isGranted(permission);
      }
      if (all) {
        return Observable.just(true);
      }
      RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
      if (fragment == null) {
        fragment = new RequestFragment();
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
      }
      PublishSubject<Boolean> result = PublishSubject.create();
      fragment.ask(permissions, result);
      return result;
    });
  }

  /** Holds the pending request and answers it from the system's permission result. */
  public static class RequestFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private PublishSubject<Boolean> pending;

    void ask(String[] permissions, PublishSubject<Boolean> result) {
      pending = result;
      requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
      if (requestCode != REQUEST_CODE || pending == null) return;
      boolean all = grantResults.length > 0;
      for (int r : grantResults) {
        all &= r == PackageManager.PERMISSION_GRANTED;
      }
      PublishSubject<Boolean> subject = pending;
      pending = null;
      subject.onNext(all);
      subject.onComplete();
    }
  }
}
