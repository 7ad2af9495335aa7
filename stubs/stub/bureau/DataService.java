package stub.bureau;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Stand-in for the weather bureau's data service, on 127.0.0.1 (port: first argument, default 8090).
 * It answers HTTP GET at /data (url&interfaceId=..&name=value..) and Axis SOAP RPC at /services/data
 * (any operation, one string argument holding the {@code <cond>} request) with JSON {"DATA": ...}
 * built from the request and a small data set of its own: grid values, station observations,
 * typhoons with their track and forecast, and warning signals.
 */
public class DataService {
	private static final ObjectMapper JSON = new ObjectMapper();
	/** stations: id, lon, lat */
	private static final Object[][] STATIONS = {{"59287", 113.48, 23.21}, {"59316", 116.68, 23.40}, {"59493", 114.00, 22.55}};
	/** typhoons: TSID, English name, international id, days since it formed, start lon, start lat */
	private static final Object[][] TYPHOONS = {{"1521", "MUJIGAE", "1521", 1, 118.0, 16.0}, {"1509", "CHAN-HOM", "1509", 30, 135.0, 20.0}};
	/** warning signals: city, area code, and the level of each signal kind (TF typhoon, BY rainstorm, GW heat) or null */
	private static final Object[][] WARNINGS = {{"广州", "440100", "黄色", "橙色", null}, {"汕头", "440500", null, null, "黄色"},
			{"深圳", "440300", "蓝色", "黄色", "黄色"}};

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		start(port);
		System.out.println("data service stand-in on http://127.0.0.1:" + port);
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/data", DataService::http);
		server.createContext("/services/data", DataService::soap);
		server.start();
		return server;
	}

	private static void http(HttpExchange ex) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		String query = ex.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		send(ex, "application/json", reply(params));
	}

	private static void soap(HttpExchange ex) throws IOException {
		try {
			Document envelope = DocumentHelper.parseText(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			Element operation = (Element) envelope.getRootElement().element("Body").elements().get(0);
			Element cond = DocumentHelper.parseText(((Element) operation.elements().get(0)).getText()).getRootElement();
			Map<String, String> params = new LinkedHashMap<String, String>();
			for (Element e : (List<Element>) cond.elements()) {
				if (!"params".equals(e.getName())) {
					params.put(e.getName(), e.getTextTrim());
				}
			}
			if (cond.element("params") != null) {
				for (Element p : (List<Element>) cond.element("params").elements("param")) {
					params.put(p.attributeValue("name"), p.getTextTrim());
				}
			}
			Document answer = DocumentHelper.createDocument();
			Element body = answer.addElement("soapenv:Envelope", "http://schemas.xmlsoap.org/soap/envelope/")
					.addNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance")
					.addNamespace("xsd", "http://www.w3.org/2001/XMLSchema").addElement("soapenv:Body");
			body.addElement(operation.getName() + "Response").addElement(operation.getName() + "Return")
					.addAttribute("xsi:type", "xsd:string").setText(reply(params));
			send(ex, "text/xml; charset=utf-8", answer.asXML());
		} catch (Exception e) {
			ex.sendResponseHeaders(500, -1);
			ex.close();
		}
	}

	private static void send(HttpExchange ex, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** {"DATA": ...} for the interface the request names. */
	static String reply(Map<String, String> p) throws IOException {
		String id = String.valueOf(p.get("interfaceId"));
		Object data;
		if (id.endsWith("Data2D")) {
			data = grid(p);
		} else if (id.contains("RACAuto") || id.contains("RACAwst")) {
			data = observations(p);
		} else if (id.startsWith("getRACTyphoonInfo")) {
			data = typhoons();
		} else if (id.equals("getRACTyphoonObs4Tsid") || id.equals("getRACTyphoonFst4Tsid")) {
			data = track(p.get("tsid"), id.contains("Fst"));
		} else if (id.contains("Yjxh")) {
			data = warnings(p.get("areaCode"));
		} else {
			data = new ArrayList<Object>();
		}
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("DATA", data);
		return JSON.writeValueAsString(reply);
	}

	/** One value per degree over the lon and lat ranges ("start end"), rows from the first latitude on. */
	private static List<Double> grid(Map<String, String> p) {
		double[] lon = range(p.get("lon"));
		double[] lat = range(p.get("lat"));
		String element = String.valueOf(p.get("element"));
		double base = element.startsWith("u") ? 3 : element.startsWith("v") ? -2 : element.startsWith("tm") ? 25 : 10;
		double lead = p.get("leadTime") == null ? 0 : Double.parseDouble(p.get("leadTime"));
		List<Double> values = new ArrayList<Double>();
		for (double y = lat[0]; y <= lat[1]; y++) {
			for (double x = lon[0]; x <= lon[1]; x++) {
				values.add(Math.round((base + (y - lat[0]) * 0.5 + (x - lon[0]) * 0.1 + lead / 24) * 100) / 100.0);
			}
		}
		return values;
	}

	private static double[] range(String startEnd) {
		String[] v = String.valueOf(startEnd).trim().split("\\s+");
		return new double[] {Double.parseDouble(v[0]), Double.parseDouble(v[v.length - 1])};
	}

	/** Hourly rows per station from startTime to endTime (yyyyMMddHHmmss, default: the last hour), with the elements asked for. */
	private static List<Map<String, Object>> observations(Map<String, String> p) {
		SimpleDateFormat in = new SimpleDateFormat("yyyyMMddHHmmss");
		SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long hour = 3600 * 1000L;
		long end = System.currentTimeMillis() / hour * hour;
		long start = end - hour;
		try {
			end = p.get("endTime") == null ? end : in.parse(p.get("endTime")).getTime();
			start = p.get("startTime") == null ? start : in.parse(p.get("startTime")).getTime();
		} catch (java.text.ParseException e) {
			throw new IllegalArgumentException("times are yyyyMMddHHmmss", e);
		}
		List<String> elements = Arrays.asList(String.valueOf(p.getOrDefault("elements", "TEM")).split(","));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (long t = start; t <= end && t < start + 24 * hour; t += hour) {
			for (Object[] s : STATIONS) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("Station_Id_C", s[0]);
				row.put("Lon", s[1]);
				row.put("Lat", s[2]);
				row.put("Datetime", out.format(new Date(t)));
				int h = (int) (t / hour % 24);
				for (String e : elements) {
					if (!row.containsKey(e)) {
						row.put(e, "PRE_1h".equals(e) ? (h % 6) * 0.5 : Math.round((26 + (double) s[2] - 22 + Math.sin(h / 24.0 * 2 * Math.PI) * 3) * 10) / 10.0);
					}
				}
				rows.add(row);
			}
		}
		return rows;
	}

	private static List<Map<String, Object>> typhoons() {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Object[] t : TYPHOONS) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("TSID", t[0]);
			row.put("TSENAME", t[1]);
			row.put("INTLID", t[2]);
			row.put("CRTTIME", day.format(new Date(System.currentTimeMillis() - (int) t[3] * 24 * 3600 * 1000L)));
			rows.add(row);
		}
		return rows;
	}

	/** The storm's last three observations, or its forecast from the newest one, latest first. */
	private static List<Map<String, Object>> track(String tsid, boolean forecast) {
		Object[] storm = TYPHOONS[0];
		for (Object[] t : TYPHOONS) {
			if (t[0].equals(tsid)) {
				storm = t;
			}
		}
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long six = 6 * 3600 * 1000L;
		long newest = System.currentTimeMillis() / six * six;
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		int[] steps = forecast ? new int[] {48, 24, 12, 0} : new int[] {0, 1, 2};
		for (int i = 0; i < steps.length; i++) {
			double hoursOn = forecast ? steps[i] : -6 * steps[i];
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			String time = fmt.format(new Date(forecast ? newest : newest - steps[i] * six));
			row.put("CRTTIME", time);
			row.put("DDATETIME", time);
			if (forecast) {
				row.put("LEADTIME", String.valueOf(steps[i]));
			}
			row.put("TCRANK", hoursOn > 0 ? "STS" : "TY");
			row.put("LATITUDE", String.format("%.1f", (double) storm[5] + hoursOn * 0.1 + 2));
			row.put("LONGITUDE", String.format("%.1f", (double) storm[4] - hoursOn * 0.2 - 3));
			row.put("DIRECTION", "WNW");
			row.put("SPEED", "20");
			row.put("WINDSPEED", String.valueOf(forecast ? 40 - steps[i] / 4 : 40));
			row.put("GUST", "50");
			row.put("PRESSURE", String.valueOf(forecast ? 960 + steps[i] / 4 : 960));
			row.put("FCID", "BABJ");
			rows.add(row);
		}
		return rows;
	}

	/** The current signals of each city whose area code starts with areaCode (all when absent); "NULL" where a kind has none. */
	private static List<Map<String, Object>> warnings(String areaCode) {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:00:00").format(new Date());
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Object[] w : WARNINGS) {
			if (areaCode == null || ((String) w[1]).startsWith(areaCode)) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("V_CITY", w[0]);
				row.put("V_PRCODE", w[1]);
				row.put("DDATETIME", now);
				String[] kinds = {"TF", "BY", "GW"};
				for (int i = 0; i < kinds.length; i++) {
					row.put("V_" + kinds[i] + "LEV", w[2 + i] == null ? "NULL" : w[2 + i]);
					row.put("C_" + kinds[i] + "STA", w[2 + i] == null ? "NULL" : "发布");
				}
				rows.add(row);
			}
		}
		return rows;
	}
}
