/*
 * Lists the licensable modules and monitoring quotas, each with a name and a code. The name is the
 * constant's key in License's module map, and the code is used to look the constant up. A static
 * map from code to constant is built once all constants exist, and getLicenseModelEnumByCode folds
 * a fixed set of base codes onto the base platform entry. Two helpers return fixed groupings of
 * constants for portal and authorization use.
 */
package com.lorravel.itm.license;

import com.loadc.util.ObfuscatedString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum LicenseModelEnum {
			
	/**
	 * The first argument is the name returned by toString; the second is the code, which for some
	 * entries is a numeric string and for others a label.
	 */
	oc4ModelBase(new ObfuscatedString(new long[]{-3375130685528519548L,-7354925188061640923L,8478393755569525467L}).toString(),"基础平台"),
	oc4ModelConf(new ObfuscatedString(new long[]{5447390532848497930L,7358394093736330751L,4423072976574281884L}).toString(),"8"),

	oc4ModelBusi(new ObfuscatedString(new long[]{44976886017388078L,5520711964440932632L,-8964015583974122373L}).toString(),"4"),
	oc4ModelStor(new ObfuscatedString(new long[]{-6066076945157549528L,5271076490987899193L,-691248885862651009L}).toString(),"存储"),
	oc4ModelXun(new ObfuscatedString(new long[]{-4590212953059210738L,-1247187957858758911L,-7110906288934496414L}).toString(),"10"),
	oc4ModelVm(new ObfuscatedString(new long[]{-5130004783875901319L,-93708903448753283L,3824234607846065899L}).toString(),"15"),
	oc4ModelCamara(new ObfuscatedString(new long[]{-9114429862411441404L,-4786005928022207670L,-4769356398138690604L}).toString(),"16"),
	/**
	 * This constant and the next are built from identical arrays, so they share a name and
	 * therefore the same module key in License.
	 */
	oc4ModelCmdbManager(new ObfuscatedString(new long[]{211646676600745792L,6819281100601249657L,-4457041830119454119L}).toString(),"100500"),
	oc4ModelCmdbConfig(new ObfuscatedString(new long[]{211646676600745792L,6819281100601249657L,-4457041830119454119L}).toString(),"100501"),
	oc4ModelTopoMr(new ObfuscatedString(new long[]{6687442600019825805L,8154054509991492022L,6879109005418232525L}).toString(),"2D机房"),
	oc4MonitorHd(new ObfuscatedString(new long[]{3701574773692136341L,-5003742587078273726L,1127627919187730475L}).toString(),"硬件设备监控数量"),
	oc4MonitorRd(new ObfuscatedString(new long[]{-5894001134644151457L,258379306522116470L,-8039757580490181756L}).toString(),"软件设备监控数量"),
	oc4MonitorApp(new ObfuscatedString(new long[]{-1689774929106171480L,-7056048134176248358L,-4509378225248717920L}).toString(),"标准应用监控数量"),
	oc4MonitorStor(new ObfuscatedString(new long[]{-431549848227899519L,-937847703529918476L,-9061024635769674308L}).toString(),"存储设备监控数量"),
	oc4MonitorVmHost(new ObfuscatedString(new long[]{-6191830470012671142L,7888717654080526476L,-3244508169230592329L}).toString(),"虚拟设备宿主机监控数量"),
	oc4MonitorVmVm(new ObfuscatedString(new long[]{3547407933068452800L,5363035738366755422L,-5338435018199431640L}).toString(),"虚拟设备虚拟机监控数量"),
	oc4MonitorBusi(new ObfuscatedString(new long[]{-8993631803562445253L,-4183396722812894860L,2095074671883752389L}).toString(),"业务系统数量"),
	oc4MonitorTopMr(new ObfuscatedString(new long[]{774727635002201076L,5395224952073216629L,-3971715946666863840L}).toString(),"2D机房数量"),
	oc4Collector(new ObfuscatedString(new long[]{-5723249446119134203L,4982203256248407237L,-2746549265213431676L}).toString(),"分布式采集器数");
	
	/**
	 * Gets the authorization model module enum.
	 *
	 * @return the authorizationModelModuleEnum
	 */
	public static List<LicenseModelEnum> getAuthorizationModelModuleEnum() {
		// Returns the eight portal modules followed by storage and the 2D room module, ten in all,
		// in a new list on each call.
		List<LicenseModelEnum> result = new ArrayList<LicenseModelEnum>();
		for(LicenseModelEnum singleEnum:getPortalEnum()){
			result.add(singleEnum);
		}
		result.add(oc4ModelStor);
		result.add(oc4ModelTopoMr);
		return result;
	}
	
	public static LicenseModelEnum[] getPortalEnum(){
		// A new array is built on each call, so callers may change it without affecting later
		// calls.
		return new LicenseModelEnum[]{oc4ModelBase,oc4ModelConf,oc4ModelBusi,oc4ModelXun,oc4ModelVm,oc4ModelCamara,oc4ModelCmdbManager,oc4ModelCmdbConfig};
	}
	

	/**
	 * Keyed by code; if two constants shared a code, the later one in declaration order would
	 * replace the earlier.
	 */
	private static final Map<String, LicenseModelEnum> CODE_MAP = new HashMap<String, LicenseModelEnum>();
	/**
	 * Codes that resolve to oc4ModelBase; none of them is the code of any constant listed above.
	 */
	private static final String[] BASE_MODEL_CODES = {"1","5","3","11","2","6"} ;
	
	static {
		// Filled in a static block because enum constants are built before the other static fields
		// are set, so a constructor cannot register itself in CODE_MAP.
		for (LicenseModelEnum model : LicenseModelEnum.values()) {
			CODE_MAP.put(model.code, model);
		}
	}

	/** The name. */
	private String name;
	
	private String code;
	
	/**
	 * Leaves code null; no constant above uses this form.
	 */
	LicenseModelEnum(String name) {
		this.name = name;
	}
	
	LicenseModelEnum(String name,String code) {
		this.name = name;
		this.code = code;
	}
	
	/**
	 * Gets the license model enum by code; base model codes map to oc4ModelBase.
	 * 
	 * @param code the code
	 * @return the license model enum for the code
	 */
	public static final LicenseModelEnum getLicenseModelEnumByCode(String code) {
		  // Example: "5" is a base code and returns oc4ModelBase, "8" returns oc4ModelConf, and an
		  // unknown code returns null.
		  if (Arrays.asList(BASE_MODEL_CODES).contains(code)) {
			return CODE_MAP.get(oc4ModelBase.getCode());
		}
		return CODE_MAP.get(code);
	}
	
	/**
	 * Gets the base model codes.
	 *
	 * @return the base model codes
	 */
	public static final String[] getBaseModelCode() {
		// Returns the array the lookup itself reads, so writes to it change which codes map to
		// oc4ModelBase.
		return BASE_MODEL_CODES;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public final String toString() {
		// Returns the name, which License uses as the module key.
		return name;
	}
	
	/**
	 * Gets the code.
	 * 
	 * @return the code
	 */
	public final String getCode() {
		return code;
	}


}
