/*
 * Expression function registered as "newline" that takes no arguments and evaluates to a
 * carriage-return plus line-feed string.
 */
package com.solretec.util.expression.functions.impl.str;

import com.solretec.util.expression.functions.BaseFunctionN;
import com.singularsys.jep.EvaluationException;

import java.util.List;

public class NewLine extends BaseFunctionN {
	private static final long serialVersionUID = -4696261978864760498L;

	public final static String NAME = "newline";

	@Override
	public boolean checkNumberOfParameters(int inParamsNum) {
		// Any nonzero argument count is rejected, so newline() is the only valid call form.
		if (inParamsNum == 0) {
			return true;
		}
		return false;
	}
	@Override
	protected Object eval(List<Object> params) throws EvaluationException {
		return "\r\n";
	}

	@Override
	public String getName() {
		return NAME;
	}

}
