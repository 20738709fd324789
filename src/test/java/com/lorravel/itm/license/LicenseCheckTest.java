package com.lorravel.itm.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Runs in a JVM of its own (see the pom), so that no earlier License.init() has made the instance.
 */
public class LicenseCheckTest {

	@Test
	public void checkLicenseWithoutLicenseFileIsRefused() {
		try {
			License.checkLicense();
			fail("checkLicense passed without a licence file");
		} catch (LicenseCheckException e) {
			assertEquals("Authorize[license.lic] not found!", e.getMessage());
		}
	}
}
