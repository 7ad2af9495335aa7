/*
 * Expression function registered as "today" that takes no arguments and evaluates to whatever
 * DateUtils.getNowDate() returns at the moment the expression is evaluated.
 */
package com.solretec.util.expression.functions.impl.str;

import com.solretec.util.expression.functions.BaseFunctionN;
import com.solretec.util.lang.DateUtils;
import com.singularsys.jep.EvaluationException;

import java.util.List;

public class Today extends BaseFunctionN {
	private static final long serialVersionUID = -3504968496841354976L;

	public final static String NAME = "today";

	@Override
	public boolean checkNumberOfParameters(int inParamsNum) {
		// A count other than zero returns false, so today() with empty parentheses is the only
		// accepted form.
		if (inParamsNum == 0) {
			return true;
		}
		return false;
	}

	@Override
	protected Object eval(List<Object> params) throws EvaluationException {
		return DateUtils.getNowDate();
	}

	@Override
	public String getName() {
		return NAME;
	}

}
