/*
 * Launches the program only by forcing the WeatherConfig singleton to be created.
 */
package com.solretec.eventCheck.main;

import com.solretec.eventCheck.conf.WeatherConfig;

public class Main {
	public static void main(String[] args) {
		WeatherConfig.getInstance();
	}
}
