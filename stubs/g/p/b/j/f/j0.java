// Stand-in for an unidentified library's static init that App.onCreate calls under its
// obfuscated name; neither the library nor what it starts could be identified, so it does nothing.
package g.p.b.j.f;

public final class j0 {
    private j0() {
    }

    public static void a() {
    }
}
