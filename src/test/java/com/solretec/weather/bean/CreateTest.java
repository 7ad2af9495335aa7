/*
 * Runs the bean generator, then checks the generated TfInf source for its field comment and its
 * UPDATE statement. It compiles TfInf and AlarmType with the system compiler into a temporary
 * directory, loads them in a new class loader and stores one AlarmType row through the generated
 * static insert and queryOne methods. Reflection is needed because the newly compiled classes can
 * be reached only through that loader, not through the test's own class path.
 */
package com.solretec.weather.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solretec.pub.db.DB;
import com.solretec.weather.TestDb;
import com.solretec.weather.WeatherConfig;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.Test;

public class CreateTest {

	@Test
	public void generatedBeansCompileAndKeepRows() throws Exception {
		// Create.main is expected to write the bean sources into the directory read next, so the
		// checks run against freshly generated files.
		Create.main(new String[0]);
		File dir = new File("src/main/java/com/solretec/weather/bean/po");
		String tfInf = TestDb.read(new File(dir, "TfInf.java"));
		assertTrue(tfInf, tfInf.contains(" * I_INFO_ID: 信息ID\n\t */\n\tprivate Long infoId;"));
		assertTrue(tfInf, tfInf.contains("public final static String SQL_UPDATE = \"UPDATE T_QXJ_TF_INF SET I_INFO_ID = ?, I_SHIKUANG_ID = ?, I_YUBAO_ID = ? WHERE 1 = 1 \";"));
		File classes = Files.createTempDirectory("beans").toFile();
		// An exit code of 0 means both sources compiled. The test class path is passed so that the
		// beans can resolve their imports.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-encoding", "UTF-8", "-d", classes.getPath(),
				"-cp", System.getProperty("java.class.path"), new File(dir, "TfInf.java").getPath(), new File(dir, "AlarmType.java").getPath()));
		List<URL> urls = new ArrayList<URL>();
		urls.add(classes.toURI().toURL());
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			urls.add(new File(entry).toURI().toURL());
		}
		// the generated classes first, ahead of the ones the build holds
		try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
			Class<?> alarmType = Class.forName("com.solretec.weather.bean.po.AlarmType", true, loader);
			Object bean = alarmType.getDeclaredConstructor().newInstance();
			alarmType.getMethod("setId", Long.class).invoke(bean, 41L);
			alarmType.getMethod("setAlarmName", String.class).invoke(bean, "暴雨");
			Connection conn = DB.getConnection(WeatherConfig.DS_SELF);
			// The generated insert and queryOne run with the context class loader set to the new
			// loader. The finally block restores the old one and closes the connection whether or
			// not the asserts pass.
			ClassLoader own = Thread.currentThread().getContextClassLoader();
			Thread.currentThread().setContextClassLoader(loader);
			try {
				assertEquals(1, alarmType.getMethod("insert", Connection.class, alarmType).invoke(null, conn, bean));
				// queryOne takes a bare WHERE condition, and the row with id 41 is the one
				// inserted just above.
				Object stored = alarmType.getMethod("queryOne", Connection.class, String.class).invoke(null, conn, "I_ID = 41");
				assertEquals("暴雨", alarmType.getMethod("getAlarmName").invoke(stored));
			} finally {
				Thread.currentThread().setContextClassLoader(own);
				DB.close(conn);
			}
		}
	}
}
