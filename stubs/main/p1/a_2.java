// Stand-in for a Play services request parcelable bundled with the app; it is written as l1.j_2 is.
package p1;

public class a_2 extends l1.j_2 {
    public a_2(String value) {
        super(value);
    }
}
