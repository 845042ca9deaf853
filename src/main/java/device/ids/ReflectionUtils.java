/*
 * Gives the rest of the package reflective access to optional libraries. Classes are looked up by
 * name, and public methods are invoked by name and parameter types. Every failure is turned into a
 * null result, so callers cannot tell a method that returned null from one that was missing or
 * threw.
 */
package device.ids;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectionUtils {
    public static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static Object invokeInstance(Object target, String methodName, Class[] paramTypes, Object... args) {
        if (target == null || methodName == null) {
            return null;
        }
        try {
            // Looks the method up on the runtime class with getMethod, so only public methods are
            // found, inherited ones included. Null paramTypes means no parameters.
            return ReflectionUtils.invokeMethod(target.getClass(), methodName, target, paramTypes, args);
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException ignored) {
            return null;
        } catch (Exception e) {
            new StringBuilder().append("Error running instance method ").append(methodName).append(" on ").append(target.toString()).append(" : ").append(e.getLocalizedMessage());
            return null;
        }
    }

    private static Object invokeMethod(Class cls, String methodName, Object target, Class[] paramTypes, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (cls == null || methodName == null) {
            return null;
        }
        final Method method = cls.getMethod(methodName, paramTypes);
        if (method == null) {
            return null;
        }
        return method.invoke(target, args);
    }

    public static Object invokeStatic(String className, String methodName, Class[] paramTypes, Object... args) {
        try {
            // Static methods ignore the target, so null is passed.
            return invokeMethod(Class.forName(className), methodName, null, paramTypes, args);
        } catch (InvocationTargetException | ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            new StringBuilder().append("Error running static method ").append(methodName).append(" on ").append(className).append(" : ").append(e.getMessage());
            return null;
        } catch (Exception e) {
            new StringBuilder().append("Error running static method ").append(methodName).append(" on ").append(className).append(" : ").append(e.getLocalizedMessage());
            return null;
        }
    }
}
