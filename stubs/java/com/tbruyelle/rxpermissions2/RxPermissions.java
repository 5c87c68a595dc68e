// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (the library is not served by the
// registry), on RxJava 2: asks the system for the permissions that are not granted yet and emits
// whether all of them are granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final FragmentActivity activity;
    private final ActivityResultLauncher<String[]> launcher;
    private ObservableEmitter<Boolean> pending;

    // Must be constructed before the activity is started (e.g. in onCreate), as the result
    // launcher is registered here.
    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            ObservableEmitter<Boolean> emitter = pending;
            pending = null;
            if (emitter != null) {
                emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                emitter.onComplete();
            }
        });
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            if (isGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                pending = emitter;
                launcher.launch(permissions);
            }
        });
    }

    private boolean isGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
