/*
 * Registers an MBean with the platform MBean server, but only when the user configuration read
 * through SystemReader enables it under the jmx section, keyed by the simple name of an interface
 * the bean's class implements. The object name comes from the given domain and the bean class's
 * simple name. An existing registration under that name is replaced, and each failure is logged
 * and reported as a null return.
 */
package unnamed;

import org.eclipse.jgit.lib.ConfigConstants;
import org.eclipse.jgit.util.SystemReader;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import java.io.IOException;
import java.lang.management.ManagementFactory;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.ConfigInvalidException;

/**
 * Utility class to help register JMX Beans.
 *
 */
public class JmxRegistrar {
	private static final Logger LOG = LoggerFactory.getLogger(JmxRegistrar.class);

	private static ObjectName objectName(Class impl, String domain)
			throws MalformedObjectNameException {
		// For example, domain "repo" and a class named CacheStats give
		// org.eclipse.jgit/repo:type=CacheStats.
		return new ObjectName(String.format("org.eclipse.jgit/%s:type=%s", domain, //$NON-NLS-1$
				impl.getSimpleName()));
	}

	/**
	 * Register MBean.
	 *
	 * @param mbean
	 *            mbean to register.
	 * @param domain
	 *            domain
	 * @return MBean instance if registered successfully
	 */
	@Nullable
	public static ObjectInstance registerMBean(Object mbean, String domain) {
		try {
			boolean enabled = false;
			// Only interfaces declared directly by the bean's own class are checked, not those of
			// its superclasses; the first one enabled in config is enough.
			for (Class clazz : mbean.getClass().getInterfaces()) {
				enabled = SystemReader.getInstance().getUserConfig()
						.getBoolean("jmx", clazz.getSimpleName(), false);
				if (enabled) {
					break;
				}
			}
			if (!enabled) {
				return null;
			}
		} catch (IOException | ConfigInvalidException e) {
			LOG.error(e.getMessage(), e);
			return null;
		}

		MBeanServer mbString = ManagementFactory.getPlatformMBeanServer();
		try {
			ObjectName name = objectName(mbean.getClass(), domain);
			// Unregistering first lets the new bean take over a name from an earlier registration
			// instead of failing with InstanceAlreadyExistsException.
			if (mbString.isRegistered(name)) {
				mbString.unregisterMBean(name);
			}
			return mbString.registerMBean(mbean, name);
		} catch (MalformedObjectNameException | InstanceAlreadyExistsException
				| MBeanRegistrationException | NotCompliantMBeanException
				| InstanceNotFoundException e) {
			LOG.error(e.getMessage(), e);
		}
		return null;
	}
}
