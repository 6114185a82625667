// Stand-in for the B4A runtime's List collection: wraps a java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

/**
 * This stub has only the members used here, while the B4A List also has members such as Set,
 * InsertAt, IndexOf and Sort.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() { setObject(new ArrayList<Object>()); }
	public void Add(Object item) { getObject().add(item); }
	public Object Get(int index) { return getObject().get(index); }
	public int getSize() { return getObject().size(); }
	public void RemoveAt(int index) { getObject().remove(index); }
	public void Clear() { getObject().clear(); }

	/** Sorts custom types by the public field named field. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void SortType(String field, boolean ascending) {
		getObject().sort((a, b) -> {
			try {
				int c = ((Comparable) a.getClass().getField(field).get(a)).compareTo(b.getClass().getField(field).get(b));
				return ascending ? c : -c;
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}
}
