// Stand-in for Firebase Auth's renamed PhoneAuthCredential class.
package unnamed;

public class PhoneCredential extends LinkedCredential {
}
