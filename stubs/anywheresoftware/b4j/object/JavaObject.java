// Stand-in for the B4A JavaObject library: reflection on any object or class.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) { setObject(ba.context); }

	public void InitializeStatic(String className) throws ClassNotFoundException { setObject(find(className)); }

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (Constructor<?> c : find(className).getConstructors())
			if (fits(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args));
				return;
			}
		throw new NoSuchMethodException(className + " constructor");
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (Method m : target().getMethods())
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) {
				m.setAccessible(true);
				return m.invoke(getObject() instanceof Class ? null : getObject(), args);
			}
		throw new NoSuchMethodException(name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject j = new JavaObject();
		j.setObject(RunMethod(name, args));
		return j;
	}

	public Object GetField(String name) throws Exception {
		return target().getField(name).get(getObject() instanceof Class ? null : getObject());
	}

	private Class<?> target() { return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass(); }

	// Nested classes may be written with dots: a.b.Outer.Inner -> a.b.Outer$Inner.
	private static Class<?> find(String name) throws ClassNotFoundException {
		while (true)
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException e) {
				int i = name.lastIndexOf('.');
				if (i < 0)
					throw e;
				name = name.substring(0, i) + '$' + name.substring(i + 1);
			}
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++)
			if (args[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]))
				return false;
		return true;
	}
}
