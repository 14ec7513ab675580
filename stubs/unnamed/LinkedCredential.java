// Stand-in for Firebase Auth's renamed AuthCredential class.
package unnamed;

public class LinkedCredential {
}
