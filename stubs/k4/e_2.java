// Stand-in for the User Messaging Platform's form error: a() is its message.
package k4;

public class e_2 {
    private final String message;

    public e_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
