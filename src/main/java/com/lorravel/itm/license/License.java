/*
 * Loads, decrypts and parses a license file into one shared instance that callers query for an
 * expiry date, a MAC string, a version-match flag and per-module counts. reload reads the license
 * path and expected version from a properties file and passes the path to LoadC.load. Each known
 * error string becomes a LicenseCheckException, and any other content goes to parseLicense, which
 * fills the fields. checkVersion runs inside parseLicense, so the expected version is read before
 * parsing or loaded from the properties file during it. The module map only grows: a later load
 * adds or overwrites entries but never removes them.
 */
package com.lorravel.itm.license;

import com.lorravel.oc.util.PropertiesFileUtil;
import com.loadc.api.LoadC;
import com.loadc.util.CipherUtil;
import com.loadc.util.ObfuscatedString;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Holds one parsed license, and the static instance is shared by every caller of checkLicense and
 * init.
 */
public class License {
	
	/**
	 * Resolved once at class load; names the properties resource read by reload and, as a
	 * fallback, by checkVersion.
	 */
	private static final String PROPERTIES_PATH = new ObfuscatedString(new long[]{1013271776928998668L,4807125281341605683L,3224744196722209543L,-1221379148204520140L,-8060721428022902588L}).toString(); 
	
	/** The Constant LICENSE_PATH_KEY. */
	private static final String LICENSE_PATH_KEY = new ObfuscatedString(new long[]{-5054675524409129670L,-839807254544298008L,6963032235273706512L}).toString(); 
	/** The Constant VERSION_KEY. */
	private static final String VERSION_KEY = new ObfuscatedString(new long[]{-7528079200775738735L,4291157727349904817L,-6146808562388491745L,9109016641502128357L}).toString(); 
	/** The Constant SEPARATOR. */
	private static final String SEPARATOR = new ObfuscatedString(new long[]{5527308085677175100L,-4992165297405535572L}).toString(); 
	/** The Constant SECTION_SEPARATOR. */
	private static final String SECTION_SEPARATOR = new ObfuscatedString(new long[]{-5654327860665774431L,-8961588103188913691L}).toString(); 
	
	/** The Constant MODULE_TAG. */
	private static final String MODULE_TAG = new ObfuscatedString(new long[]{-5822572488385467779L,-6438991639414693628L}).toString(); 
	/** The Constant VERSION_TAG. */
	private static final String VERSION_TAG = new ObfuscatedString(new long[]{1257857591770302387L,5902033941739017275L}).toString(); 
	
	/** The date format. */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
	
	/** The instance. */
	private static License instance;
	
	/** The valid date. */
	private Date validDate;
	
	/** The mac. */
	private String mac;
	
	/** The version. */
	private String version;
	
	/** The if match. */
	private boolean ifMatch = false;
	
	/** The model map. */
	private Map<String,Integer> modelMap = new HashMap<String,Integer>();
	
	/**
	 * Creates and loads the shared instance on the first call; later calls return it without
	 * reading the file again, so a changed license file takes effect only after reload is called
	 * on it.
	 */
	public static License checkLicense() throws LicenseCheckException {
		if (null == instance) {
			License l = new License();
			// Loading happens before the instance is stored, so a failed load leaves instance null
			// and the next call tries again.
			l.reload();
			instance = l;
		}
		return instance;
	}
	
	/**
	 * 初始化授权信息
	 * @return the license instance
	 */
	public static License init() {
		// Creates the shared instance without loading anything; if this runs first, a later
		// checkLicense returns this instance with no date, MAC or modules instead of loading one.
		if (null == instance) {
			instance = new License();
		}
		return instance;
	}
	
	/**
	 * Reloads the license from the path configured in the properties file.
	 *
	 * @throws LicenseCheckException the license check exception
	 */
	public void reload() throws LicenseCheckException {
		// A missing version key leaves any earlier version value in place.
		Properties pp = PropertiesFileUtil.getProperties(PROPERTIES_PATH);
		String licPath = pp.getProperty(LICENSE_PATH_KEY);
		String versionStr = pp.getProperty(VERSION_KEY);
		if (versionStr != null) {
			version = versionStr.trim();
		}
		
		// new File(null) throws NullPointerException, so the properties file must contain the
		// license path key.
		File f = new File(licPath);
		if (!f.exists()) {
			throw new LicenseCheckException("Authorize[" + licPath
					+ "] not found!");
		}
		// LoadC.load returns either license text or one of the error codes tested below; each code
		// maps to its own message, and empty content is rejected too.
		String licStr = LoadC.load(licPath);
		if (licStr == null || "".equals(licStr)) {
			throw new LicenseCheckException("license content is Empty,please check!");
		}else if("Error1".equals(licStr)) {
			throw new LicenseCheckException("get license File fail.");
		}else if("Error2".equals(licStr)) {
			throw new LicenseCheckException("illegal license File.");
		}else if("Error3".equals(licStr)) {
			throw new LicenseCheckException("license File has overtime.");
		}else if("Error4".equals(licStr)) {
			throw new LicenseCheckException("the mechine's harddisk isn't match.");
		}else if("Error5".equals(licStr)) {
			throw new LicenseCheckException("the mechine's Mac isn't match.");
		}else if("Error-2".equals(licStr)) {
			throw new LicenseCheckException("can't get auth from the license file.");
		}
		// Any other string is treated as encrypted license content.
		parseLicense(licStr);
	}
	
	/**
	 * Runs the same checks as reload on a given path, without reading the properties file or the
	 * version; empty content returns with no change instead of throwing.
	 */
	public void reloadValia(String licensePath) throws LicenseCheckException {
		String licPath = licensePath;
		File f = new File(licPath);
		if (!f.exists()) {
			throw new LicenseCheckException("Authorize[" + licPath
					+ "] not found!");
		}
		String licStr = LoadC.load(licPath);
		if (licStr == null || "".equals(licStr)) {
			// empty content is ignored here
		}else if("Error1".equals(licStr)) {
			throw new LicenseCheckException("get license File fail.");
		}else if("Error2".equals(licStr)) {
			throw new LicenseCheckException("illegal license File.");
		}else if("Error3".equals(licStr)) {
			throw new LicenseCheckException("license File has overtime.");
		}else if("Error4".equals(licStr)) {
			throw new LicenseCheckException("the mechine's harddisk isn't match.");
		}else if("Error5".equals(licStr)) {
			throw new LicenseCheckException("the mechine's Mac isn't match.");
		}else if("Error-2".equals(licStr)) {
			throw new LicenseCheckException("can't get auth from the license file.");
		}else{
			parseLicense(licStr);
		}
		
	}
	
	/**
	 * Sets ifMatch to true when versionCode equals the expected version, reading it from the
	 * properties file if none is loaded yet; only the empty-code and missing-version branches set
	 * it to false, so a non-empty mismatch leaves the flag as it was.
	 */
	private void checkVersion(String versionCode){
		if (versionCode == null || "".equals(versionCode)) {
			ifMatch = false;	
		}
		if (null == version || "".equals(version)) {
			Properties pp = PropertiesFileUtil.getProperties(PROPERTIES_PATH);
			String versionStr = pp.getProperty(VERSION_KEY);
		   if (versionStr != null) {
			   version = versionStr.trim();
			   }else{
				   ifMatch = false;
			   }
		}
		
		if (versionCode.equals(version)) {
				ifMatch = true;
			}
		
		}
	
	
	/**
	 * Parses the license.
	 *
	 * @param licStr the lic str
	 */
	private void parseLicense(String licStr) {
		// Empty content leaves every field as it was.
		if(null == licStr || "".equals(licStr)) {
			return;
		}
		// The text is DES-decrypted with the key from LoadC; the first section holds the expiry
		// date and MAC split by SEPARATOR, and the second holds the module list.
		String orginStr = CipherUtil.DESDecrypt(licStr,LoadC.getKey());
		String[] stringArr = orginStr.split(SECTION_SEPARATOR);
		String[] baseInfo = stringArr[0].split(SEPARATOR);
		try {
			// The expiry is an eight-digit year-month-day string, parsed to midnight starting that
			// day in the default time zone; an unparseable date is printed and skipped, leaving
			// validDate unchanged.
			this.validDate = DATE_FORMAT.parse(baseInfo[0]);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		this.mac = baseInfo[1];
		
		
		String modules = stringArr[1];
		// Text before the opening module tag is dropped, then both tags are removed and the rest
		// is split into name:value entries; for example "[MODULE_TAG]a:3 SEP b:5[/MODULE_TAG]"
		// yields entries a=3 and b=5.
		modules = modules.substring(modules.indexOf("[" + MODULE_TAG));
		String[] array = modules.replace("[" + MODULE_TAG+"]", "").replace("[/" + MODULE_TAG+"]", "").split(SEPARATOR);
			for (String str : array) {
			// Entries without a colon are ignored, and text after a second colon is dropped.
			if (str.contains(":")) {
				String[] s = str.split(":");
				// The VERSION_TAG entry is checked against the expected version instead of being
				// stored as a count.
				if (s[0].trim().equals(VERSION_TAG)) {
					String versionCode = s[1].trim();
						License.this.checkVersion(versionCode);
					} 
				else 
					{
						try {
							// The value is not trimmed, so " 3" fails Integer.valueOf and is
							// printed and skipped; a repeated name keeps the last count.
							this.modelMap.put(s[0].trim(), Integer.valueOf(s[1]));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	
	/**
	 * Gets the valid date.
	 *
	 * @return the validDate
	 */
	public Date getValidDate() {
		return validDate;
	}


	/**
	 * Gets the mac.
	 *
	 * @return the mac
	 */
	public String getMac() {
		return mac;
	}


	/**
	 * Gets the modle map.
	 *
	 * @return the modleMap
	 */
	public Map<String, Integer> getModleMap() {
		// Returns a copy, so callers cannot change the counts held here.
		Map<String, Integer> returnMap = new HashMap<String, Integer>();
		for(Map.Entry<String,Integer> et:modelMap.entrySet()){
			returnMap.put(et.getKey(), et.getValue());
		}
		return returnMap;
	}
	
	
	/**
	 * Check model available num.
	 *
	 * @param model the model
	 * @return the int
	 */
	public int checkModelAvailableNum(String model){
		// A module absent from the license yields 0.
		Integer val = modelMap.get(model);
		if(val==null){
			return 0;
		}
		return val;
	}
	
	/**
	 * Check model available num.
	 *
	 * @param model the model
	 * @return the int
	 */
	public int checkModelAvailableNum(LicenseModelEnum model){
		// Looks up by the constant's toString, which is its name rather than its code, so the
		// license must list modules under those names.
		Integer val = modelMap.get(model.toString());
		if(val==null){
			return 0;
		}
		return val;
	}
	
	/**
	 * Checks if is if match.
	 *
	 * @return the ifMatch
	 */
	public boolean isIfMatch() {
		return ifMatch;
	}


	/**
	 * Sets the if match.
	 *
	 * @param ifMatch the ifMatch to set
	 */
	public void setIfMatch(boolean ifMatch) {
		// Overrides the result of checkVersion until a later parse sets it again.
		this.ifMatch = ifMatch;
	}


	/**
	 * Checks if is over time.
	 *
	 * @return true, if is over time
	 */
	public boolean isOverTime() {
		// Because validDate is midnight at the start of the expiry day, this turns true as soon as
		// that day begins.
		if(validDate.getTime()<System.currentTimeMillis()){
			return true;
		}
		return false;
	}
	
	
}
