package com.singularsys.jep;

/**
 * Stand-in for the expression parser's checked evaluation error.
 */
public class EvaluationException extends Exception {
	private static final long serialVersionUID = 1L;

	public EvaluationException(String message) {
		super(message);
	}
}
