// Stand-in for the B4A runtime's JSON library: parses into MyMap / ArrayList and generates compact JSON.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	private String text;

	public void Initialize(String text) { this.text = text; }

	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject(convert(new JSONObject(text)));
		return m;
	}

	// org.json gives Integer for whole numbers in int range, else Long or Double.
	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> it = j.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, convert(j.get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray a = (JSONArray) o;
			ArrayList<Object> l = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++)
				l.add(convert(a.get(i)));
			return l;
		}
		return o == JSONObject.NULL ? null : o;
	}

	public static class JSONGenerator {
		private JSONObject json;

		public void Initialize(Map map) { json = new JSONObject(map.getObject()); }
		public String ToString() { return json.toString(); }
	}
}
