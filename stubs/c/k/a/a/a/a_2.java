package c.k.a.a.a;

/**
 * Stand-in for the menu library's default animation handler under its short name.
 */
public class a_2 extends b_2 {
}
