package com.calnolor.heepay.d;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calnolor.heepay.b.IdentifierException;

public class IdentifierResolver {
	/** 缓存ID */
	static private volatile String cachedValue = null;

	/**
	 * 获取用户ID，依次尝试各种获取方式，结果会被缓存
	 *
	 * @param context
	 *            上下文
	 * @param force
	 *            未使用
	 * @throws IdentifierException
	 *             所有方式都获取失败时抛出
	 */
	public static String getIdentifier(final Context context, boolean force) throws IdentifierException {
		// Fast path reads the volatile field once into a local, so a non-null value seen here is
		// returned without locking.
		String temp = cachedValue;
		/** 当缓存中有数据的时候，直接返回就行了 */
		if (temp != null) {
			return temp;
		}

		synchronized (IdentifierResolver.class) {
			/** double check */
			temp = cachedValue;
			// Re-read under the lock: another thread may have filled the cache while this one
			// waited.
			if (temp != null) {
				return temp;
			}

			// Flows are tried in declaration order of IdentifierFlow; the first non-null result wins
			// and later flows are skipped.
			for (IdentifierFlow flow : IdentifierFlow.values()) {
				try {
					/** 尝试去拿数据 */
					temp = flow.resolve(context);
					// A null result is also stored, leaving the cache empty so the next flow is
					// tried.
					cachedValue = temp;
				} catch (IdentifierException ignored) {
					/** 拿不到就拿不到，再换一个方法试一次 */
				}

				if (temp != null) {
					return temp;
				}
			}

			/** 所有方法都拿不到数据 */
			throw new IdentifierException();
		}
	}

	/** 本应用缺少指定权限时抛出 SecurityException */
	static void enforcePermission(Context context, String permission) {
		// Checks this app's own package, not the caller's.
		if (context.getPackageManager().checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
			throw new SecurityException("Permission " + permission + " is required");
		}
	}
}
