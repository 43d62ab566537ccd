// Stand-in for RxPermissions: b(permissions...) emits once whether ALL of them are granted, as the
// platform reports them (checkSelfPermission). When some are not, they are requested through the
// activity (the system asks the user) and false is emitted; a later call sees the user's answer.
package com.d.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    private static final int REQUEST_CODE = 0x5e7;

    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** request(permissions...): checked when subscribed. */
    public d.b_2<Boolean> b(String... permissions) {
        return d.b_2.a(new d.b_2.a_2<Boolean>() {
            @Override
            public void a(d.h_2<? super Boolean> subscriber) {
                subscriber.a_(check(permissions));
                subscriber.i_();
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
