/*
 * Stand-in for the LoadC licensing library, which loads a licence file and verifies it against
 * this machine. As a stand-in for a licence authority it holds no key and refuses every licence.
 */
package com.loadc.api;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class LoadC {

	/**
	 * Loads a licence file.
	 *
	 * @param path the licence file's path
	 * @return "Error1" where the file can't be read, else "Error2": no licence is legal here
	 */
	public static String load(String path) {
		try {
			Files.readAllBytes(Paths.get(path));
		} catch (IOException e) {
			return "Error1";
		}
		return "Error2";
	}

	/**
	 * @return null: the stand-in holds no key
	 */
	public static String getKey() {
		return null;
	}
}
