package com.solretec.util.expression.functions;

import com.singularsys.jep.EvaluationException;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the maker's expression function base: a function checks its argument count and
 * evaluates its arguments.
 */
public abstract class BaseFunctionN implements Serializable {
	private static final long serialVersionUID = 1L;

	public abstract boolean checkNumberOfParameters(int inParamsNum);

	protected abstract Object eval(List<Object> params) throws EvaluationException;

	public abstract String getName();

	public Object run(List<Object> params) throws EvaluationException {
		if (!checkNumberOfParameters(params.size())) {
			throw new EvaluationException(getName() + ": wrong number of parameters: " + params.size());
		}
		return eval(params);
	}
}
