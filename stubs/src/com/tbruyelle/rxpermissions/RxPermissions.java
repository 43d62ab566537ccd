// Stand-in for RxPermissions: request(permissions...) emits once whether ALL of them are granted, as the
// platform reports them (checkSelfPermission). When some are not, they are requested through the
// activity (the system asks the user) and false is emitted; a later call sees the user's answer.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    private static final int REQUEST_CODE = 0x5e7;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Checked when subscribed. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(check(permissions));
                subscriber.onCompleted();
            }
        });
    }

    private boolean check(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
