/*
 * Calls the converters directly on hand-built task results and checks the files and rows they
 * leave behind. The BeforeClass step loads the configuration and the sample data and starts the
 * report. The forecast rows are then polled for with TestDb.waitFor rather than read at once.
 */
package com.solretec.weather.conver;

import static org.junit.Assert.assertEquals;

import com.solretec.util.io.FileUtils;
import com.solretec.weather.TestDb;
import com.solretec.weather.WeatherConfig;
import com.solretec.weather.bean.po.GedianModel;
import com.solretec.weather.bean.vo.InfParam;
import com.solretec.weather.bean.vo.InfResult;
import com.solretec.weather.bean.vo.TaskResult;
import com.solretec.weather.conver.wsdata.impl.GeDian;
import com.solretec.weather.conver.wsdata.impl.ShiKuangConver;
import com.solretec.weather.conver.wsdata.impl.ShiKuangTongJiConver;
import com.solretec.weather.conver.wsdata.impl.TianQiYuBaoConver;
import com.solretec.weather.utils.ConverUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The converters on replies and files of each format, called as ConverUtils.converData calls them.
 */
public class ConverterTest {

	@BeforeClass
	public static void config() throws Exception {
		WeatherConfig.getInstance();
		TestDb.loadSample();
		TestDb.startReport();
	}

	/**
	 * Builds a task result holding one interface result with a response text and a one-path list.
	 * Arrays.asList(null) gives a list with one null element, not an empty list.
	 */
	private static TaskResult reply(String response, String file) {
		TaskResult result = new TaskResult();
		InfResult infResult = new InfResult();
		infResult.setResponse(response);
		infResult.setResponses(Arrays.asList(file));
		result.getInfResults().add(infResult);
		return result;
	}

	/**
	 * Pairs alternating keys and values. An odd count throws ArrayIndexOutOfBoundsException on the
	 * last key, and a key that is not a String throws ClassCastException.
	 */
	private static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/**
	 * Writes the text as UTF-8 and returns the file, so that callers can hand its path on.
	 */
	private static File write(String path, String text) throws Exception {
		File file = FileUtils.createFile(path);
		FileUtils.write(file, text, StandardCharsets.UTF_8);
		return file;
	}

	@Test
	public void aGridReplyWithoutDataIsAFailedFormat() {
		// The reply is an empty JSON object, and the test expects the first format result to end
		// in state 0.
		TaskResult result = reply("{}", null);
		new GeDian().excute(result, null, new InfParam(null, null, null, null, map("startTime", "2015-08-05 12:00:00",
				"element", "tmax", "level", "1000", "leadTime", "024"), map("gedianModel", new GedianModel())), null);
		assertEquals(0, result.getInfResults().get(0).getFormatResults().get(0).getState());
	}

	@Test
	public void liveStatisticsSpanCountsHoursAcrossDays() throws Exception {
		// The span runs from 22:00 to 04:00 the next day, across midnight and a year end. The
		// expected name is the end time in yyMMddHH followed by .006, six hours. A span taken from
		// the hour fields alone (4 - 22) would not give that number.
		new ShiKuangTongJiConver().excute(reply("{\"DATA\":[{\"Station_Id_C\":\"59287\",\"Lon\":113.48,\"Lat\":23.21,\"TEM\":30.1}]}", null),
				null, new InfParam(null, null, null, null, map("s_ymdhms", "20261231220000", "e_ymdhms", "20270101040000"),
						map("shiKuangElements", "TEM")), null);
		// Each output line holds station, longitude, latitude and value, separated by commas and
		// ended by CRLF.
		assertEquals("59287,113.48,23.21,30.1\r\n", TestDb.read(new File("file/shikuangtongji/TEM/27010104.006.txt")));
	}

	@Test
	public void gridFilesWithWideGapsAndShortValuesAreReformatted() throws Exception {
		// The grid body mixes single and multiple spaces, has a value with seven decimals and ends
		// each row with 9. The expected text drops the header line and the last column, cuts
		// 3.1234567 to 3.1234, keeps shorter values as they are, and puts a tab before each CRLF.
		String grd = "diamond 3 x x x x x x x\n1.5    2.25     3.1234567 9\n4.0 5.0 6.0 9\n";
		// Both converters get the same input, and each must write the same .txt file next to its
		// .grd.
		new ShiKuangConver().diamond4DataFormat(write("file/grd/a.grd", grd).getPath(), null, map());
		new ShiKuangTongJiConver().diamond4DataFormat(write("file/grd/b.grd", grd).getPath(), null, map());
		for (String name : new String[] {"a", "b"}) {
			assertEquals(name, "1.5\t2.25\t3.1234\t\r\n4.0\t5.0\t6.0\t\r\n", TestDb.read(new File("file/grd/" + name + ".txt")));
		}
	}

	@Test
	public void forecastFilesOfEachFormatAreStoredWithTheirFireSignal() throws Exception {
		// Three header lines and a release-time line come first; a separator, a period line and a
		// column line then come before the station rows.
		String header = "head\r\nhead\r\nhead\r\n发布时间 2015-07-20 16:00时\r\n";
		String period = "~~~~~~\r\n时段 07月20日20时至07月21日20时\r\n站号 数据\r\n";
		for (String file : new String[] {"SLHX_2015072016_20150720160000.txt", "GDFX_2015072016_20150720160000.txt",
				"NHHY_2015072111_20150721110000.txt"}) {
			// Each product prefix has its own row layout: two columns for SLHX, four for GDFX and
			// four for NHHY.
			String station = file.startsWith("SLHX") ? "59901 3\r\n59902 4\r\n" : file.startsWith("GDFX") ? "59901 7 33.5 25.0\r\n" : "59902 1 2 1\r\n";
			write("file/tqyb/" + file, header + period + station);
			new TianQiYuBaoConver().excute(reply(null, "file/tqyb/" + file), null, new InfParam(), null);
		}
		// Rows built from different files are merged. Station 59901 must carry max temperature
		// 33.5 from GDFX and fire signal 3 from SLHX. Station 59902 must carry wind direction 2
		// from NHHY and fire signal 4 from SLHX.
		TestDb.waitFor("the 48 hour row", () -> TestDb.rows("SELECT * FROM T_QXJ_TQYB WHERE S_OBTID = '59901' AND S_MAX_TEMP = '33.5' AND S_FIRESIGNAL = '3'") == 1);
		TestDb.waitFor("the 240 hour row", () -> TestDb.rows("SELECT * FROM T_QXJ_TQYB WHERE S_OBTID = '59902' AND S_WIND_DIRECTION1 = '2' AND S_FIRESIGNAL = '4'") == 1);
	}

	@Test
	public void aRequestWithAnInputPlaceholderIsChangedWithoutInputs() throws Exception {
		// The &{userId} placeholder has no input to fill it and is expected to vanish, while
		// ${newline} becomes CRLF.
		assertEquals("<cond>\r\n</cond>", ConverUtils.changeRequest("<cond>&{userId}${newline}</cond>"));
	}
}
