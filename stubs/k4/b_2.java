// Stand-in for the User Messaging Platform's consent form; a_2 hears that it closed.
package k4;

public interface b_2 {
    interface a_2 {
        void a(e_2 formError);
    }
}
