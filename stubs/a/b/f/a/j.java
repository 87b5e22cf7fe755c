package a.b.f.a;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support Fragment under its short names; hands on to
 * com.android.support:support-fragment. It is a DialogFragment, which acts as a plain fragment
 * when added to a container, so that f can be one of these too.
 */
public class j extends DialogFragment {
    /** The fragment manager, while attached. */
    public o t;
    /** Non-null while hosted. */
    public Object u;
    /** True while added. */
    public boolean m;
    public boolean I;
    public boolean E;

    /** The host activity. */
    public a.b.g.a.m e() {
        return (a.b.g.a.m) getActivity();
    }

    public Context i() {
        return getContext();
    }

    public Resources p() {
        return getResources();
    }

    /** Sets the arguments. */
    public void g(Bundle args) {
        setArguments(args);
    }

    /** Starts an activity. */
    public void a(Intent intent) {
        startActivity(intent);
    }

    /** Creates the view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The view was created. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** Create. */
    public void b(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Resume. */
    public void A() {
    }

    /** Pause. */
    public void C() {
    }

    /** Destroy the view. */
    public void z() {
    }

    /** Destroy. */
    public void v() {
        super.onDestroy();
    }

    /** Activity result. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        t = new o(getFragmentManager());
        u = context;
        m = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        t = null;
        u = null;
        m = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        A();
    }

    @Override
    public void onPause() {
        super.onPause();
        C();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        z();
    }

    @Override
    public void onDestroy() {
        v();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }
}
