/*
 * Holds one private list of reassembled grid files and nothing else.
 */
package com.solretec.weather.bean.vo2;

import java.io.File;
import java.util.List;

public class ReFormat {
	private List<File> files;//重新组装的文件，格点分起报时刻
}
