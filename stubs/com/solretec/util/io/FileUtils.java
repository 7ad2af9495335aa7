package com.solretec.util.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the maker's file helper, handing on to commons-io.
 */
public class FileUtils {
	/**
	 * The file with its folders made; the file itself is left to the writer.
	 */
	public static File createFile(String path) {
		File file = new File(path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		return file;
	}

	public static void write(File file, CharSequence data, String encoding, boolean append) throws IOException {
		org.apache.commons.io.FileUtils.write(file, data, encoding, append);
	}

	public static void write(File file, CharSequence data, Charset charset) throws IOException {
		org.apache.commons.io.FileUtils.write(file, data, charset);
	}

	public static String readFileToString(File file) throws IOException {
		return org.apache.commons.io.FileUtils.readFileToString(file, StandardCharsets.UTF_8);
	}

	public static String readFileToString(File file, Charset charset) throws IOException {
		return org.apache.commons.io.FileUtils.readFileToString(file, charset);
	}

	public static List<String> readLines(File file, String encoding) throws IOException {
		return org.apache.commons.io.FileUtils.readLines(file, encoding);
	}

	/**
	 * Replaces the file's content.
	 */
	public static void fileCover(File file, String data) throws IOException {
		org.apache.commons.io.FileUtils.write(file, data, StandardCharsets.UTF_8, false);
	}
}
