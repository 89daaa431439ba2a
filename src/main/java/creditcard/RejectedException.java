/*
 * Checked exception CreditCard throws when the charge amount is not positive.
 */
package creditcard;

public class RejectedException extends Exception {
	public RejectedException(String message) {
		super(message);
	}
}
