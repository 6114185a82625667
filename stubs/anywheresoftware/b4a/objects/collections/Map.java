// Stand-in for the B4A runtime's Map collection: wraps an insertion-ordered MyMap.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The B4A Map also has Keys, GetDefault, GetKeyAt and GetValueAt, which this stub leaves out.
 */
public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() { setObject(new MyMap()); }
	public Object Put(Object key, Object value) { return getObject().put(key, value); }
	public Object Get(Object key) { return getObject().get(key); }
	public boolean ContainsKey(Object key) { return getObject().containsKey(key); }
	public Object Remove(Object key) { return getObject().remove(key); }
	public int getSize() { return getObject().size(); }

	public BA.IterableList Values() {
		List l = new List();
		l.setObject(new ArrayList<Object>(getObject().values()));
		return l;
	}
}
