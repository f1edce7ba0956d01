// Stand-in for the Google Mobile Ads error of an ad that could not be shown.
package s1;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
