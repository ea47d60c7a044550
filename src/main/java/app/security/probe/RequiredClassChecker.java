/*
 * Reports whether every class named by the string from pgla.a can be loaded with Class.forName.
 * classesExist stops at the first failure and treats any Throwable as a missing class. An empty
 * array yields true.
 */
package app.security.probe;

import com.volcengine.mobsecBiz.matrix.pgla;

public final class RequiredClassChecker {

    public static boolean hasRequiredClasses() {
        return classesExist((String) pgla.a(16777217, 0, 0, "",
                new byte[]{}));
    }

    private static boolean classesExist(String... classNames) {
        boolean paramBoolean = true;
        for (String className : classNames) {
            boolean isEnv = false;
            try {
                Class.forName(className);
                isEnv = true;
            } catch (Throwable th) {
            }
            paramBoolean &= isEnv;
            if (!paramBoolean) {
                break;
            }
        }
        return paramBoolean;
    }
}
