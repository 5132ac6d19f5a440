// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served: asks the system
// for runtime permissions through a headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Checks each permission first, so a request whose permissions are all granted emits true at once.
 * The rest are asked for through a fragment added under a fixed tag. Each request's emitter is
 * kept at its list index, which doubles as the request code, until its result arrives.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one value, true when every permission is granted. Subscribe on the main thread: the
     * permissions not yet granted are asked for through a fragment.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionsFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.ask(missing.toArray(new String[0]), emitter);
        });
    }

    public static class PermissionsFragment extends Fragment {

        private final List<ObservableEmitter<Boolean>> pending = new ArrayList<>();

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            pending.add(emitter);
            requestPermissions(permissions, pending.size() - 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode < 0 || requestCode >= pending.size() || pending.get(requestCode) == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            ObservableEmitter<Boolean> emitter = pending.set(requestCode, null);
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
