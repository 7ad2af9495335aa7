package com.solretec.util.expression;

import com.singularsys.jep.EvaluationException;
import com.solretec.util.expression.functions.BaseFunctionN;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the maker's expression evaluator: functions are registered by name and a call
 * such as {@code today()} or {@code f('a', 2)} runs the registered function.
 */
public class CepUtils {
	private static final Map<String, BaseFunctionN> FUNCTIONS = new ConcurrentHashMap<String, BaseFunctionN>();
	private static final Pattern CALL = Pattern.compile("\\s*(\\w+)\\s*\\((.*)\\)\\s*");

	public static void register(String name, String className) throws ReflectiveOperationException {
		FUNCTIONS.put(name, (BaseFunctionN) Class.forName(className).getDeclaredConstructor().newInstance());
	}

	public static Object call(String expression) throws EvaluationException {
		Matcher m = CALL.matcher(expression);
		if (!m.matches()) {
			throw new EvaluationException("not a function call: " + expression);
		}
		BaseFunctionN function = FUNCTIONS.get(m.group(1));
		if (function == null) {
			throw new EvaluationException("unknown function: " + m.group(1));
		}
		List<Object> params = new ArrayList<Object>();
		if (!m.group(2).trim().isEmpty()) {
			for (String arg : m.group(2).split(",")) {
				arg = arg.trim();
				params.add(arg.matches("'.*'|\".*\"") ? arg.substring(1, arg.length() - 1) : arg);
			}
		}
		return function.run(params);
	}
}
