/*
 * Runs the event-check Main with no arguments and checks that CepUtils then evaluates newline() as
 * CRLF and today() as the current date in yyyy-MM-dd form.
 */
package com.solretec.eventCheck.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.singularsys.jep.EvaluationException;
import com.solretec.util.expression.CepUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class MainTest {

	@Test
	public void startRegistersTheFunctions() throws Exception {
		Main.main(new String[0]);
		assertEquals("\r\n", CepUtils.call("newline()"));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), CepUtils.call("today()"));
		// A known function called with an extra argument and an unknown function name must each
		// throw EvaluationException; reaching fail means the call wrongly succeeded.
		for (String wrong : new String[] {"today(1)", "nosuch()"}) {
			try {
				CepUtils.call(wrong);
				fail(wrong);
			} catch (EvaluationException e) {
				// an unknown function or a wrong argument count is an error to the caller
			}
		}
	}
}
