package a.b.f.a;

/**
 * Stand-in for the support FragmentTransaction under its short name; c_2 is its concrete form.
 */
public abstract class C {

    /** Removes the fragment. */
    public abstract C a(a.b.f.a.j fragment);

    /** Commits. */
    public abstract int a();

    /** Commits, allowing state loss. */
    public abstract int b();
}
