/*
 * Signals that a license could not be loaded or failed a check, with the reason as its message.
 */
package com.lorravel.itm.license;

public class LicenseCheckException extends Exception {
	private static final long serialVersionUID = 7968007400798483166L;

	public LicenseCheckException(String msg) {
		super(msg);
	}

	private LicenseCheckException(String msg, Exception child) {
		super(msg, child);
	}
}
