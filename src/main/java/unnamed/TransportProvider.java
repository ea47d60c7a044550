/*
 * Holds one process-wide provider of transport sessions, found at class load through ServiceLoader
 * and replaceable at runtime. Subclasses name a protocol and open a RemoteSession for a URIish;
 * disconnect hands the session back to close itself.
 */
package unnamed;

import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.util.SystemReader;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.ServiceLoader;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.URIish;

public abstract class TransportProvider {

	/**
	 * Set during static initialisation; it stays null when no implementation is registered, so
	 * getInstance callers must handle null.
	 */
	private static TransportProvider instance = loadProvider();

	// 获取传输服务提供者的单例实例
	public static TransportProvider getInstance() {
		return instance;
	}

	// 通过 ServiceLoader 加载第一个注册的实现，没有则返回 null
	private static TransportProvider loadProvider() {
		ServiceLoader<TransportProvider> sl = ServiceLoader
				.load(TransportProvider.class);
		Iterator<TransportProvider> it = sl.iterator();
		// With several registrations, only the first in ServiceLoader order is used.
		return it.hasNext() ? it.next() : null;
	}

	// 读取系统属性 user.name 作为默认用户名
	public static String getUserName() {
		// Read via SystemReader inside a privileged block, so a replaced SystemReader changes the
		// value returned.
		return AccessController
				.doPrivileged((PrivilegedAction<String>) () -> SystemReader.getInstance()
						.getProperty("user.name"));
	}

	// 设置自定义的 TransportProvider 实现，传 null 时重新加载默认实现
	public static void setInstance(TransportProvider provider) {
		if (provider != null)
			instance = provider;
		else
			instance = loadProvider();
	}

	public abstract String getProtocol();

	// 打开到指定远端 URI 的连接
	public abstract RemoteSession openConnection(URIish uri, CredentialProvider credentialsProvider, FS commitTree,
			int timeout) throws TransportException;

	// 断开已建立的远端会话
	public void disconnect(RemoteSession connection) {
		connection.disconnect();
	}
}
