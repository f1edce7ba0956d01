// Stand-in for the Google Mobile Ads load error: c() is its message.
package s1;

public class l_2 {
    private final String message;

    public l_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadError: " + message;
    }
}
