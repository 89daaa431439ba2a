/*
 * Stateless EJB validating a charge: number format and Luhn checksum, then expiry, then amount;
 * the first failing check throws.
 */
package creditcard;

import java.util.Calendar;
import java.util.Date;

import javax.ejb.Stateless;

@Stateless
public class CreditCard {

	public void chargeCard(String cardNumber, Date expiry, double amount)
			throws ExpiredException, InvalidCardNumberException, RejectedException {
		if (cardNumber == null || !cardNumber.matches("\\d{13,19}") || !luhn(cardNumber))
			throw new InvalidCardNumberException("Invalid card number");
		// The card is valid through the last day of its expiry month
		Calendar end = Calendar.getInstance();
		end.setTime(expiry);
		// Cutoff is one month past expiry; now at or after it counts as expired.
		end.add(Calendar.MONTH, 1);
		if (!new Date().before(end.getTime()))
			throw new ExpiredException("Card has expired");
		if (amount <= 0)
			throw new RejectedException("Charge was rejected");
	}

	private static boolean luhn(String number) {
		int sum = 0;
		for (int i = 0; i < number.length(); i++) {
			// Doubles every second digit from the right; for 42, 2+8 sums to 10, so valid.
			int d = (number.charAt(number.length() - 1 - i) - '0') * (1 + i % 2);
			sum += d > 9 ? d - 9 : d;
		}
		return sum % 10 == 0;
	}
}
