// Stand-in for RxPermissions: b(permissions...) emits once whether ALL of them are granted, as the
// platform reports them (checkSelfPermission). When some are not, they are requested through the
// activity (the system asks the user) and false is emitted; a later call sees the user's answer.
package com.d.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    private static final int REQUEST_CODE = 0x5e7;

    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** request(permissions...): checked when subscribed. */
    public Observable<Boolean> b(String... permissions) {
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
