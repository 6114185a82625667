// Stand-in for Martin Pearman's Picasso wrapper: com.squareup.picasso.Picasso 2.5.2.
package uk.co.martinpearman.b4a.squareup.picasso;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

/**
 * Wraps the Picasso singleton from Picasso.with(context) so that LoadUrl then Fetch loads a URL
 * into a Target.
 */
public class Picasso extends AbsObjectWrapper<com.squareup.picasso.Picasso> {
	public void Initialize(BA ba) { setObject(com.squareup.picasso.Picasso.with(ba.context)); }

	public RequestCreatorWrapper LoadUrl(String url) { return new RequestCreatorWrapper(getObject().load(url)); }

	public static class RequestCreatorWrapper {
		private final RequestCreator rc;

		RequestCreatorWrapper(RequestCreator rc) { this.rc = rc; }

		public void Fetch(Object target) { rc.into((Target) target); }
	}
}
