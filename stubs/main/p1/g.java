// Stand-in for a Play services API client type bundled with the app.
package p1;

public class g {
}
