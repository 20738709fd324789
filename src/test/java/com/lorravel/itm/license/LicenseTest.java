/*
 * Tests License through its shared init() instance. reloadValia must refuse a missing path, an
 * empty file and a folder, each with its own message. An instance with nothing loaded must grant
 * nothing.
 */
package com.lorravel.itm.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void reloadValiaRefusesMissingFileIllegalFileAndFolder() throws Exception {
		String missing = new File(tmp.getRoot(), "missing.lic").getPath();
		assertEquals("Authorize[" + missing + "] not found!", refusal(missing));
		// newFile creates an empty file, which exists yet must be refused as illegal.
		assertEquals("illegal license File.", refusal(tmp.newFile("license.lic").getPath()));
		assertEquals("get license File fail.", refusal(tmp.newFolder("folder").getPath()));
	}

	@Test
	public void unloadedLicenseGrantsNothing() {
		License license = License.init();
		assertEquals(0, license.checkModelAvailableNum(LicenseModelEnum.oc4ModelConf));
		assertEquals(0, license.checkModelAvailableNum(LicenseModelEnum.oc4ModelConf.toString()));
		assertTrue(license.getModleMap().isEmpty());
		assertFalse(license.isIfMatch());
	}

	/**
	 * Returns the refusal message. Reaching fail() means reloadValia accepted the path, and the
	 * return after it is never reached but the method still needs one.
	 */
	private static String refusal(String path) {
		try {
			License.init().reloadValia(path);
		} catch (LicenseCheckException e) {
			return e.getMessage();
		}
		fail("reloadValia passed " + path);
		return null;
	}
}
