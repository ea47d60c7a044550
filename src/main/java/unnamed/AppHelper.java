/*
 * Static helpers that wrap PackageManager, Context and Intent calls to look up app names, icons,
 * versions, install times and process names, and to build and start activity intents for files,
 * Uris and launch targets. Many lookups catch failures and return a fallback such as null, an
 * empty string, 0 or false instead of throwing. Several starting methods go through
 * startIntentSafely, which reports success as a boolean, and getFileIntent feeds startFileIntent.
 * The only shared state is the cached first install time. Each method measures its own run time
 * and prints it only when it exceeds a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用工具类,App工具类
 */
public class AppHelper {

	/**
	 * Cached first install time of this app; 0 means not yet loaded, so getFirstInstallTime keeps
	 * querying PackageManager until one lookup succeeds.
	 */
	private static long firstInstallTime = 0;

	/**
	 * 根据文件构建意图
	 *
	 * @param context
	 * @param file    文件
	 * @return intent
	 */
	public static Intent getFileIntent(final Context context, final File file) {
		// Same pattern in every method: record the start time and, on exit, print the elapsed
		// milliseconds only if they exceed the fixed limit.
		final long methodStartTime = System.currentTimeMillis();
		try {
			Intent intent = null;
			// The intent is always returned, even when the file checks below fail; in that case it
			// carries only the action and flags, with no data or type.
			intent = new Intent(CipherUtil2.decrypt(""));
			// FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read a FileProvider content
			// Uri, and FLAG_ACTIVITY_NEW_TASK allows starting it from a non-Activity context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Data is attached only for an existing regular file; a directory or a missing path
			// leaves the intent without data.
			if (context != null
					&& file.exists() && file.isFile()) {
				final Uri uri;
				/**
				 *   android 7.0 起通过 FileProvider 共享文件
				 */
				if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= 24) {
					// The authority is the package name plus a fixed suffix and must match a
					// FileProvider declared in the manifest, otherwise getUriForFile throws
					// IllegalArgumentException.
					uri = FileProvider.getUriForFile(context, context.getPackageName() + CipherUtil2.decrypt(""), file);
				} else {
					uri = Uri.fromFile(file);
				}
				// Data and type are set in one call because setData alone clears a previously set
				// type, and setType alone clears the data.
				intent.setDataAndType(uri, CipherUtil2.decrypt(""));
			}
			return intent;
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
	}

	/**
	 * 获取activity图标
	 *
	 * @param context
	 * @param component
	 * @return
	 */
	public static Drawable getActivityIcon2(final Context context, final ComponentName component) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			if (context != null && component != null) {
				try {
					final PackageManager packageManager = context.getPackageManager();
					// getActivityIcon throws NameNotFoundException for an unknown component, which
					// is caught below and turns into a null result.
					return packageManager.getActivityIcon(component);
				} catch (Exception e) {
					e.printStackTrace();
				} catch (OutOfMemoryError error) {
				}
			}
			// Reached for null arguments, for a lookup failure, or for an OutOfMemoryError while
			// loading the icon, which is swallowed without logging.
			return null;
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
	}

	/**
	 * 获取app名称
	 *
	 * @param context
	 * @param appInfo 应用的信息，通过 PackageManager 获取
	 * @return
	 */
	public static String getAppLabel(final Context context, final ApplicationInfo appInfo) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			// The result is an empty string, not null, for null arguments or a null label.
			String label = "";
			if (context != null && appInfo != null) {
				CharSequence charSequence = appInfo.loadLabel(context.getPackageManager());
				if (charSequence != null) {
					label = charSequence.toString();
				}
			}
			return label;
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
	}

	/**
	 * 在新任务中安全地启动固定 action 的意图
	 */
	public static void launchActionIntent(final Context context) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			// Unlike startActionIntent, a failure to start is caught and logged by
			// startIntentSafely rather than thrown to the caller.
			final Intent intent = new Intent(CipherUtil2.decrypt(""));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startIntentSafely(context, intent);
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
	}

	/**
	 * 获取对指定包名的应用的 LaunchIntent
	 *
	 * @param packageName
	 * @param context
	 * @return
	 */
	public static Intent getLaunchIntent(String packageName, Context context) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			if (packageName != null && context != null) {

				// PackageManager returns null when the package is not installed or has no launcher
				// entry, so callers must null-check even with valid arguments.
				Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
				return intent;
			}
			return null;
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
	}

	/**
	 * 是否有当前的 ComponentName 对应的组件
	 *
	 * @param context
	 * @param component
	 * @return
	 */
	public static boolean isComponentAvailable(Context context, ComponentName component) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			if (context != null && component != null) {
				try {
					final PackageManager packageManager = context.getPackageManager();
					// An explicit intent naming only the component resolves to that exact activity
					// if it exists, so a non-empty result means the component is present.
					Intent intent = new Intent();
					intent.setComponent(component);
					List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
					if (list != null && (!list.isEmpty())) {
						return true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// False for null arguments, for a null or empty result list, or for any exception from
			// the query.
			return false;
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
	}

	/**
	 * 通过反射,获取当前应用进程名
	 *
	 * @return 当前应用进程名
	 */
	public static String getProcessNameByReflection() {
		final long methodStartTime = System.currentTimeMillis();
		try {
			String processName = null;
			try {
				// Loads a class whose name comes from CipherUtil2.decrypt without initializing it,
				// then looks up a declared method by another decrypted name; any reflective
				// failure is swallowed and leaves the result null.
				final Class<?> activityThread = Class.forName(CipherUtil2.decrypt(""),
						false, Application.class.getClassLoader());
				final Method getProcessName = activityThread.getDeclaredMethod(CipherUtil2.decrypt(""));
				getProcessName.setAccessible(true);
				// invoke with a null receiver succeeds only for a static method; an instance
				// method would throw and be caught below, and a non-String return also leaves
				// processName null.
				final Object obj = getProcessName.invoke(null);
				if (obj instanceof String) {
					processName = (String) obj;
				}
			} catch (Throwable e) {
			}
			return processName;
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
	}

	/**
	 * 判断某个包名的应用程序是否被安装到手机上
	 *
	 * @param context
	 * @param packageName
	 * @return boolean
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			if (context != null && packageName != null) {
				PackageInfo info = null;
				try {
					// getPackageInfo throws NameNotFoundException when the package is absent; it
					// is swallowed, so info stays null and the method returns false.
					info = context.getPackageManager().getPackageInfo(packageName, 0);
				} catch (Exception e) {
				}
				return info != null;
			}
			return false;
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
	}

	/**
	 * 获取第一次安装的时间
	 *
	 * @param context 上下文
	 * @return 第一次安装时间
	 */
	public static long getFirstInstallTime(final Context context) {
		final long methodStartTime = System.currentTimeMillis();
		// Zero doubles as the not-cached marker, so a failed earlier lookup is retried on the next
		// call.
		if (firstInstallTime != 0) {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
			return firstInstallTime;
		}
		// context must be non-null on the first call, because it is used here outside the try
		// block.
		final PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			LogHelper.debug(CipherUtil2.decrypt(""),
					CipherUtil2.decrypt("") + packageInfo.firstInstallTime + CipherUtil2.decrypt("")
							+ packageInfo.lastUpdateTime);// 第一次安装的时间
			// The value is cached only after a successful lookup; on failure the field keeps 0,
			// and that 0 is returned.
			firstInstallTime = packageInfo.firstInstallTime;
		} catch (Exception e) {
			e.printStackTrace();
		}
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
		return firstInstallTime;
	}

	/**
	 * 用给定的 Uri 在新任务中启动意图
	 *
	 * @param context
	 * @param uriString
	 * @return 是否启动成功
	 */
	public static boolean openUri(final Context context, String uriString) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			boolean ret = false;
			// Null input returns false without touching the context.
			if (null == uriString) {
				return false;
			}
			final Uri uri = Uri.parse(uriString);
			if (null != uri) {
				final Intent intent = new Intent(CipherUtil2.decrypt(""), uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					// Any failure to start, such as no activity handling the Uri or a null
					// context, is caught and reported as false.
					context.startActivity(intent);
					ret = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return ret;
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
	}


	/**
	 * 获取外部存储路径
	 * getExternalStorageDirectory= Environment.getExternalStorageDirectory().getPath()
	 *
	 * @return 外部存储路径
	 */
	public static String getExternalStoragePath() {
		final long methodStartTime = System.currentTimeMillis();
		final String state = Environment.getExternalStorageState();
		// The state is compared case-insensitively against one constant; any other state returns
		// null instead of a path.
		if (state.equalsIgnoreCase(CipherUtil2.decrypt(""))) {
			final File file = Environment.getExternalStorageDirectory();
			final String res = file.toString();
			final long methodRunTime2 = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime2 > 1763548723776L) {
				System.out.println(methodRunTime2 + "");
			}
			return res;
		}
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
		return null;
	}

	/**
	 * 按当前包名拼接 Uri 并打开,无法解析时改用备用 Uri
	 *
	 * @param context
	 */
	public static void openUriForPackage(Context context) {
		final long methodStartTime = System.currentTimeMillis();
		final Uri uri;
		Intent intent;
		// Primary Uri: a fixed prefix followed by this app's package name.
		uri = Uri.parse(CipherUtil2.decrypt("") + context.getPackageName());
		intent = new Intent(CipherUtil2.decrypt(""));
		intent.setData(uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// resolveActivity is checked first, so the fallback is chosen only when no activity can
		// take the primary Uri, not when starting fails.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			startIntentSafely(context, intent);
		} else {
			// 没有可处理的应用时改用备用 Uri
			intent.setData(Uri.parse(CipherUtil2.decrypt("") + context.getPackageName()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				startIntentSafely(context, intent);//仍无法解析时什么都不做
			}
		}
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
	}

	/**
	 * Returns this process's name by trying sources in order and stopping at the first that gives
	 * a non-empty name: Application.getProcessName on API 28 and up, a per-process file found by
	 * pid, the ActivityManager process list, and finally reflection. On API 27 the first step is
	 * skipped.
	 */
	public static String getProcessName(final Context context) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				String processName = Application.getProcessName();
				if (!TextUtils.isEmpty(processName)) {
					return processName;
				}
			}
			// 按进程号读取文件
			try {
				BufferedReader reader = new BufferedReader(new FileReader(new File(CipherUtil2.decrypt("") + Process.myPid() + CipherUtil2.decrypt(""))));
				// readLine returns null on an empty file; the resulting exception is caught like
				// any read failure, so the next source is tried.
				String processName = reader.readLine().trim();
				reader.close();

				if (!TextUtils.isEmpty(processName)) {
					return processName;
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			//通过 ActivityManager获取
			int pid = Process.myPid();
			// The service name comes from CipherUtil2.decrypt and the result is cast to
			// ActivityManager, so it must name that service.
			ActivityManager manager = (ActivityManager) context.getSystemService(CipherUtil2.decrypt(""));
			List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = manager.getRunningAppProcesses();
			// When the list exists but lacks this pid, null is returned and reflection is not
			// tried; reflection runs only when the list itself is null.
			if (null != runningAppProcessInfos) {
				for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfos) {
					if (processInfo.pid == pid) {
						return processInfo.processName;
					}
				}
				// 列表中没有当前进程
				return null;
			}

			//通过反射
			return getProcessNameByReflection();
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
	}

	/**
	 * 在新任务中启动固定 action 的意图
	 *
	 * @param context
	 */
	public static void startActionIntent(final Context context) {
		final long methodStartTime = System.currentTimeMillis();
		// Nothing is caught here: if no activity handles the action, the exception reaches the
		// caller and the timing print is skipped.
		final Intent intent = new Intent(CipherUtil2.decrypt(""));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
	}

	/**
	 * 获取已安装app的版本name
	 *
	 * @param paramContext paramContext
	 * @param packageName  packageName
	 * @return versionName
	 */
	public static String getVersionName(final Context paramContext, final String packageName) {
		final long methodStartTime = System.currentTimeMillis();
		String str = "";
		try {
			// Returns the empty string if the package is missing; if it is found, the stored
			// versionName is returned as is, which may be null.
			str = paramContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
		return str;
	}

	// 已有权限时启动意图,否则在 Activity 中申请权限
	public static void requestPermissionAndStart(Context context) {
		final long methodStartTime = System.currentTimeMillis();
		// When the permission is already granted, the intent starts immediately and any start
		// failure propagates to the caller.
		if (ContextCompat.checkSelfPermission(context, CipherUtil2.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
			Intent intent = new Intent(CipherUtil2.decrypt(""));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else if (context instanceof Activity) {
			// Request code 1001 is delivered to the Activity's onRequestPermissionsResult; the
			// intent is not started here, and a non-Activity context without the permission does
			// nothing.
			ActivityCompat.requestPermissions((Activity) context, new String[]{CipherUtil2.decrypt("")}, 1001);
		}
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
	}

	/**
	 * 按给定 id 拼接 Uri 并打开,无法解析时改用备用 Uri
	 *
	 * @param context
	 */
	public static void openUriForId(final Context context, String id) {
		final long methodStartTime = System.currentTimeMillis();
		final Uri uri;
		Intent intent;
		// id is appended without encoding, so characters with meaning in a Uri change how the
		// result parses.
		uri = Uri.parse(CipherUtil2.decrypt("") + id);
		intent = new Intent(CipherUtil2.decrypt(""));
		intent.setData(uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Same resolve-then-fallback flow as openUriForPackage, with the caller's id in place of
		// the package name.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			startIntentSafely(context, intent);
		} else {
			// 没有可处理的应用时改用备用 Uri
			intent.setData(Uri.parse(CipherUtil2.decrypt("") + id));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				startIntentSafely(context, intent);//仍无法解析时什么都不做
			}
		}
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
	}


	/**
	 * 获取app的图标
	 *
	 * @param ctx     上下文
	 * @param appInfo ApplicationInfo
	 * @return 图标
	 */
	public static Drawable getAppIcon(final Context ctx, final ApplicationInfo appInfo) {
		final long methodStartTime = System.currentTimeMillis();
		Drawable draw = null;
		if (ctx != null && appInfo != null) {
			// loadIcon returns the app's icon, or the default icon when the app has none; null
			// comes back only for null arguments.
			draw = appInfo.loadIcon(ctx.getPackageManager());
		}
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
		return draw;
	}

	/**
	 * 根据包名，获取app的名称
	 *
	 * @param context     上下文
	 * @param packageName 包名
	 * @return app名称
	 */
	public static String getAppName(final Context context, final String packageName) {
		final long methodStartTime = System.currentTimeMillis();
		String appName = "";
		try {
			// A missing package and a null context both land in the catch, leaving the empty
			// string.
			PackageManager pm = context.getPackageManager();
			appName = pm.getApplicationLabel(
					pm.getApplicationInfo(packageName, 0)).toString();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
		return appName;
	}

	/**
	 * 获取已安装的第三方app包名(非系统app)
	 * @param context
	 * @return
	 */
	public static List<String> getNonSystemPackageNames(Context context) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			// A null context gives null, while a device with no non-system apps gives an empty
			// list.
			if (context == null) {
				return null;
			}

			final PackageManager pm = context.getPackageManager();
			List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
			List<String> packageNameList = new ArrayList<>();
			for (PackageInfo info : packageInfoList) {
				int flags = info.applicationInfo.flags;
				//非系统app
				if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					packageNameList.add(info.packageName);
				}
			}
			return packageNameList;
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
	}

	/**
	 * 检查Intent是否可以被解析
	 *
	 * @param context
	 * @return boolean
	 */
	public static boolean isIntentResolvable(final Context context) {
		final long methodStartTime = System.currentTimeMillis();
		// result is boxed to Boolean and unboxed on return; it is true when at least one activity
		// can handle this action and Uri.
		final Uri uri = Uri.parse(CipherUtil2.decrypt(""));
		final Intent intent = new Intent(CipherUtil2.decrypt(""), uri);
		final Boolean result = null != intent.resolveActivity(context.getPackageManager());
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
		return result;
	}

	/**
	 * 根据包名启动应用
	 *
	 * @param mCurrentAPP 包名
	 * @param ctx         --
	 * @return true/false
	 */
	public static boolean launchApp(final Context ctx, final String mCurrentAPP) {
		final long methodStartTime = System.currentTimeMillis();
		boolean ret = false;
		try {
			// getLaunchIntentForPackage can return null for a package with no launcher entry; any
			// exception from starting is reported as false.
			ctx.startActivity(ctx.getPackageManager().getLaunchIntentForPackage(mCurrentAPP));
			ret = true;
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
		return ret;
	}

	/**
	 * 根据包名获取app的图标
	 *
	 * @param context
	 * @param packageName 包名
	 * @return drawable
	 */
	public static Drawable getAppIconByPackage(Context context, String packageName) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			if (context != null && packageName != null) {
				try {
					PackageManager packageManager = context.getPackageManager();
					ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
					// Any exception or OutOfMemoryError falls through to the null return after the
					// finally block has run the timing check.
					return applicationInfo.loadIcon(packageManager);
				} catch (Exception e) {
					e.printStackTrace();
				} catch (OutOfMemoryError error) {
				}
			}
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
		return null;
	}

	/**
	 * 启动特定意图
	 *
	 * @param context
	 * @param intent
	 * @return
	 */
	public static boolean startIntentSafely(final Context context, final Intent intent) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			// True means startActivity returned without throwing, not that the target was shown;
			// for example, ActivityNotFoundException yields false.
			context.startActivity(intent);
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
			return true;
		} catch (final Exception e) {
			e.printStackTrace();
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
			return false;
		}
	}

	/**
	 * 用文件构建的意图启动
	 *
	 * @param context   上下文
	 * @param cacheFile 缓存文件
	 * @return 是否启动成功
	 */
	public static boolean startFileIntent(final Context context, final File cacheFile) {
		final long methodStartTime = System.currentTimeMillis();
		// getFileIntent always returns an intent, so the start is attempted even when the file was
		// missing and the intent has no data.
		final Intent intent = AppHelper.getFileIntent(context, cacheFile);
		// The application context works here because getFileIntent set FLAG_ACTIVITY_NEW_TASK,
		// which starting from a non-Activity context requires.
		final boolean ret = AppHelper.startIntentSafely(context.getApplicationContext(), intent);
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
		return ret;
	}

	/**
	 * 通过包名-获取app图标的资源id
	 *
	 * @param ctx 上下文
	 * @param pkn 包名
	 * @return app图标的资源id
	 */
	public static int getAppIconResId(final Context ctx, final String pkn) {
		final long methodStartTime = System.currentTimeMillis();
		try {
			if (ctx != null && pkn != null) {
				try {
					final PackageManager packageManager = ctx.getPackageManager();
					final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkn, 0);
					// This is the icon's resource id within that package's own resources, 0 when
					// the app declares none, and it must be resolved against that package's
					// resources.
					return applicationInfo.icon;
				} catch (Exception e) {
					e.printStackTrace();
				} catch (OutOfMemoryError error) {
				}
			}
		} finally {
			final long methodRunTime = System.currentTimeMillis() - methodStartTime;
			if (methodRunTime > 1763548723776L) {
				System.out.println(methodRunTime + "");
			}
		}
		// 0 also covers null arguments, a missing package and an OutOfMemoryError.
		return 0;
	}

	/**
	 * 获取当前app的名称
	 *
	 * @param context context
	 * @return appName
	 */
	public static String getCurrentAppName(final Context context) {
		final long methodStartTime = System.currentTimeMillis();
		String name = "";
		try {
			// The library lookup comes first; an exception or empty name falls back to this app's
			// own label from PackageManager, and if that also fails the empty string is returned.
			name = AppUtils.getAppName();
		} catch (Exception e) {
		}

		if (TextUtils.isEmpty(name)) {
			try {
				name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
			} catch (Exception e) {
			}
		}
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
		return name;
	}

	/**
	 * 已安装包,获取versionCode根据包名,上下文
	 *
	 * @param paramContext 上下文
	 * @param packageName  包名
	 * @return 版本号
	 */
	public static int getVersionCode(final Context paramContext, final String packageName) {
		final long methodStartTime = System.currentTimeMillis();
		int i = 0;
		try {
			// Uses the int versionCode field; returns 0 when the package is missing or the context
			// is null.
			i = paramContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		final long methodRunTime = System.currentTimeMillis() - methodStartTime;
		if (methodRunTime > 1763548723776L) {
			System.out.println(methodRunTime + "");
		}
		return i;
	}
}
