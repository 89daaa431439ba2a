/*
 * Checked exception CreditCard throws for a malformed or checksum-failing card number.
 */
package creditcard;

public class InvalidCardNumberException extends Exception {
	public InvalidCardNumberException(String message) {
		super(message);
	}
}
