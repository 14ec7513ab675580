/*
 * An invalid-argument error with code 4 and a fixed message that carries the phone number
 * concerned.
 */
package unnamed;

public final class PhoneVerificationException extends InvalidArgException {
  public final String phoneNumber;

  public PhoneVerificationException(String phoneNumber) {
    super(4, "Phone number requires verification.");
    this.phoneNumber = phoneNumber;
  }
}
