/*
 * Empty final generic class with one type parameter and no members.
 */
package k.b.l;

public final class b_2<Base> {
}
