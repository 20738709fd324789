/*
 * Stand-in for the LoadC library's ObfuscatedString, which hides strings from a reader.
 * It decodes nothing: toString() gives a token made of the array's numbers in hex, joined by '_'.
 */
package com.loadc.util;

public class ObfuscatedString {

	private final long[] obfuscated;

	public ObfuscatedString(long[] obfuscated) {
		this.obfuscated = obfuscated.clone();
	}

	@Override
	public String toString() {
		StringBuilder token = new StringBuilder();
		for (long l : obfuscated) {
			if (token.length() > 0) {
				token.append('_');
			}
			token.append(Long.toHexString(l));
		}
		return token.toString();
	}
}
