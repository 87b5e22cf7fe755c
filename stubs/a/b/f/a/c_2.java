package a.b.f.a;

import android.support.v4.app.FragmentTransaction;

/**
 * Stand-in for the support library's concrete transaction (its back-stack record): the fields
 * the app writes take effect at commit; hands on to com.android.support:support-fragment.
 */
public class c_2 extends C {
    public final FragmentTransaction transaction;
    /** Adding to the back stack is allowed. */
    public boolean j = true;
    /** Add to the back stack at commit. */
    public boolean i;
    /** The back-stack entry's name. */
    public String k;

    public c_2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** op 1 adds, op 2 replaces. */
    public void a(int containerId, a.b.f.a.j fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    @Override
    public C a(a.b.f.a.j fragment) {
        transaction.remove(fragment);
        return this;
    }

    @Override
    public int a() {
        toBackStack();
        return transaction.commit();
    }

    @Override
    public int b() {
        toBackStack();
        return transaction.commitAllowingStateLoss();
    }

    private void toBackStack() {
        if (i) {
            transaction.addToBackStack(k);
        }
    }
}
