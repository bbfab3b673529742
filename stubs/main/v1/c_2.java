// Stand-in for Play services' bundled parcel helper: a is a constant that callers read.
package v1;

public final class c_2 {
    public static final int a = 0;
}
