package com.lorravel.oc.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesFileUtil {

	/**
	 * Loads a properties resource from the classpath.
	 *
	 * @param path the resource name
	 * @return the properties, empty where the resource is missing or can't be read
	 */
	public static Properties getProperties(String path) {
		Properties pp = new Properties();
		try (InputStream in = PropertiesFileUtil.class.getClassLoader().getResourceAsStream(path)) {
			if (in != null) {
				pp.load(in);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return pp;
	}
}
