/*
 * Charges a card on a GET request by parsing the expiry and amount parameters, handing them with
 * the card number to the injected CreditCard bean, and writing one line of text back. Expired,
 * invalid-number and rejected outcomes are reported as their exception message in the response
 * body, not as an error status.
 */
package servlets;

import creditcard.CreditCard;
import creditcard.ExpiredException;
import creditcard.InvalidCardNumberException;
import creditcard.RejectedException;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.ejb.EJB;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/CheckCardServlet")
public class CheckCardServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	@EJB
	private CreditCard cc;

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		
		// The content type is set before getWriter so that its character encoding applies to the
		// writer.
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();
		
		String cardType = request.getParameter("cardType");
		String cardNumber = request.getParameter("cardNumber");
		String cardHolderName = request.getParameter("cardholderName");
		String sExpiry = request.getParameter("expirationDate");
		String sAmount = request.getParameter("amount");
		// A new formatter per request keeps SimpleDateFormat, which is not thread-safe, out of
		// shared servlet state.
		SimpleDateFormat df = new SimpleDateFormat("MM/yyyy");
		df.setLenient(false);
		Date date = null;
		double amount = 0;
		try {
			// Missing or malformed input ends the request with a ServletException before any
			// charge. Parsing is strict, so "13/2024" is refused; a date is always the first of
			// the month.
			date = df.parse(sExpiry);
			amount = Double.parseDouble(sAmount);
		}
		catch (Exception exc) {
			throw new ServletException(exc);
		}

		try {
			// Only the three caught exceptions become messages; any unchecked exception propagates
			// to the container.
			cc.chargeCard(cardNumber, date, amount);
			out.println("Charge was successful");
		}
		catch (ExpiredException e) {
			out.println(e.getMessage());
		}
		catch (InvalidCardNumberException e) {
			out.println(e.getMessage());
		}
		catch (RejectedException e) {
			out.println(e.getMessage());
		}
	}

}
