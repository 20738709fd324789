/*
 * Exercises the licence library from the command line. It first runs checkLicense() and prints the
 * module map or the refusal message. With a file argument, it reloads that file through the shared
 * License.init() instance and prints its map. It then prints each further argument looked up as a
 * module code, and finally lists the authorization modules.
 */
import com.lorravel.itm.license.License;
import com.lorravel.itm.license.LicenseCheckException;
import com.lorravel.itm.license.LicenseModelEnum;

/**
 * Example of the licence library: java -cp target/classes example/LicenseExample.java [licence file] [module code ...]
 */
public class LicenseExample {

	public static void main(String[] args) {
		try {
			System.out.println("checkLicense: " + License.checkLicense().getModleMap());
		} catch (LicenseCheckException e) {
			System.out.println("checkLicense: " + e.getMessage());
		}
		// Only the first argument is a licence path, and module codes start at index 1, so a
		// single argument runs no lookups.
		if (args.length > 0) {
			try {
				License.init().reloadValia(args[0]);
				System.out.println("reloadValia: " + License.init().getModleMap());
			} catch (LicenseCheckException e) {
				System.out.println("reloadValia: " + e.getMessage());
			}
		}
		for (int i = 1; i < args.length; i++) {
			LicenseModelEnum module = LicenseModelEnum.getLicenseModelEnumByCode(args[i]);
			// An unknown code gives null, as the tests expect for "99", so it is reported rather
			// than dereferenced.
			if (module == null) {
				System.out.println(args[i] + ": no module has this code");
			} else {
				System.out.println(args[i] + ": " + module.name() + " code " + module.getCode()
						+ ", available " + License.init().checkModelAvailableNum(module));
			}
		}
		System.out.print("authorization modules:");
		for (LicenseModelEnum module : LicenseModelEnum.getAuthorizationModelModuleEnum()) {
			System.out.print(" " + module.name());
		}
		System.out.println();
	}
}
