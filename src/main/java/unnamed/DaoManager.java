/*
 * Caches one instance per DAO class, so each DAO's table check happens on a single object.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the one instance of each DAO.
 */
public class DaoManager {
	private static final Map<Class<?>, Object> DAOS = new HashMap<Class<?>, Object>();

	/**
	 * Synchronized, so two threads asking for a DAO for the first time at once get the same
	 * instance.
	 */
	public static synchronized <T> T getDao(Class<T> daoClass) {
		Object dao = DAOS.get(daoClass);
		if (dao == null) {
			try {
				// Needs a public no-argument constructor; a failure becomes an
				// IllegalArgumentException that names the class.
				dao = daoClass.newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(daoClass.getName(), e);
			}
			DAOS.put(daoClass, dao);
		}
		return daoClass.cast(dao);
	}
}
