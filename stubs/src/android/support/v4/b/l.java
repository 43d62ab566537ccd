// Stand-in for android.support.v4.app.Fragment (support library, short names): runs on the platform
// android.app.DialogFragment, which acts as a plain fragment when added to a container (the platform
// shows a dialog only for fragments added without a container, as k.a(FragmentManager, String) does).
// The platform lifecycle callbacks forward to the short-named hooks; each hook's default runs the
// platform behaviour, so subclasses override the hook and call super.
package android.support.v4.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public class l extends android.app.DialogFragment {

    public l() {
    }

    // ---- lifecycle: platform callback -> short-named hook -> platform behaviour ----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    /** onCreate. */
    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    /** onActivityCreated. */
    public void d(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        e();
    }

    /** onStart. */
    public void e() {
        super.onStart();
    }

    @Override
    public void onResume() {
        s();
    }

    /** onResume. */
    public void s() {
        super.onResume();
    }

    @Override
    public void onPause() {
        t();
    }

    /** onPause. */
    public void t() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        g();
    }

    /** onDestroyView. */
    public void g() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    /** onActivityResult. */
    public void a(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // ---- accessors ----

    /** getContext. */
    public Context l() {
        return getContext();
    }

    /** getActivity. */
    public Activity m() {
        return getActivity();
    }

    /** getFragmentManager: the manager this fragment is (or will be) added to. */
    public FragmentManager o() {
        return new FragmentManager(this::getFragmentManager);
    }

    /** getArguments. */
    public Bundle j() {
        return getArguments();
    }

    /** setArguments. */
    public void g(Bundle args) {
        setArguments(args);
    }

    /** getTag. */
    public String i() {
        return getTag();
    }

    /** getString. */
    public String a(int resId) {
        return getString(resId);
    }

    /** setTargetFragment. */
    public void a(l fragment, int requestCode) {
        setTargetFragment(fragment, requestCode);
    }
}
