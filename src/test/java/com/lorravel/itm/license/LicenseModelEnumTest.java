/*
 * Checks LicenseModelEnum's code lookup and the order of its authorization module list.
 */
package com.lorravel.itm.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LicenseModelEnumTest {

	@Test
	public void findsModuleByCode() {
		for (String code : LicenseModelEnum.getBaseModelCode()) {
			// Several base codes all map to oc4ModelBase, and each code is the assertion message,
			// which names the one that failed.
			assertEquals(code, LicenseModelEnum.oc4ModelBase, LicenseModelEnum.getLicenseModelEnumByCode(code));
		}
		assertEquals(LicenseModelEnum.oc4ModelConf, LicenseModelEnum.getLicenseModelEnumByCode("8"));
		assertEquals(LicenseModelEnum.oc4ModelStor, LicenseModelEnum.getLicenseModelEnumByCode("存储"));
		assertNull(LicenseModelEnum.getLicenseModelEnumByCode("99"));
	}

	@Test
	public void authorizationModulesArePortalThenStorageAndMachineRoom() {
		// List equality checks order, so the portal modules must come first in getPortalEnum()
		// order, then storage, then machine room.
		List<LicenseModelEnum> expected = new ArrayList<LicenseModelEnum>(Arrays.asList(LicenseModelEnum.getPortalEnum()));
		expected.add(LicenseModelEnum.oc4ModelStor);
		expected.add(LicenseModelEnum.oc4ModelTopoMr);
		assertEquals(expected, LicenseModelEnum.getAuthorizationModelModuleEnum());
	}
}
