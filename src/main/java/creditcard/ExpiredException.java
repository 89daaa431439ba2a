/*
 * Checked exception CreditCard throws when the card is past its expiry.
 */
package creditcard;

public class ExpiredException extends Exception {
	public ExpiredException(String message) {
		super(message);
	}
}
