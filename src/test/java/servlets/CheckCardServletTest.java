/*
 * Starts embedded TomEE on a random HTTP port, deploys the classpath as a web app, and checks that
 * CheckCardServlet's first response line matches each CreditCard outcome message for valid,
 * expired, bad-checksum and zero-amount requests.
 */
package servlets;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.util.Scanner;

import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.junit.Test;

public class CheckCardServletTest {
	private String url;

	@Test
	public void chargesThroughTheBean() throws Exception {
		try (Container container = new Container(new Configuration().randomHttpPort())) {
			container.deployClasspathAsWebApp();
			url = "http://localhost:" + container.getConfiguration().getHttpPort() + "/CheckCardServlet";
			assertEquals("Charge was successful", get("4111111111111111", "12/2099", "10"));
			assertEquals("Card has expired", get("4111111111111111", "11/2026", "10"));
			assertEquals("Invalid card number", get("4111111111111112", "12/2099", "10"));
			assertEquals("Charge was rejected", get("4111111111111111", "12/2099", "0"));
		}
	}

	/**
	 * Concatenates the arguments into the query as given and returns just the first line of the
	 * response body.
	 */
	private String get(String number, String expiry, String amount) throws Exception {
		try (Scanner in = new Scanner(new URL(url + "?cardNumber=" + number + "&expirationDate=" + expiry
				+ "&amount=" + amount).openStream())) {
			return in.nextLine();
		}
	}
}
