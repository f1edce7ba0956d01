// Stand-in for the Google Mobile Ads full-screen content callback: opened a, not shown b,
// failed to show c, closed d, clicked e.
package s1;

public abstract class k_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(b_2 adError) {
    }

    public void d() {
    }

    public void e() {
    }
}
