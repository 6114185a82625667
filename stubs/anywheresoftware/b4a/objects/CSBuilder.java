// Stand-in for the B4A runtime's CSBuilder: builds styled text on a SpannableStringBuilder.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.TypefaceSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<CharSequence> {
	/** Open styles: {span, start}. Each applies from where it was opened until PopAll. */
	private final ArrayList<Object[]> open = new ArrayList<Object[]>();

	private SpannableStringBuilder sb() {
		return (SpannableStringBuilder) getObject();
	}

	private CSBuilder push(Object span) {
		open.add(new Object[] {span, sb().length()});
		return this;
	}

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}

	public CSBuilder Typeface(Typeface tf) {
		return push(new TypefaceSpan(tf));
	}

	/** Moves the text vertically by shift pixels (positive = down). */
	public CSBuilder VerticalAlign(final int shift) {
		return push(new MetricAffectingSpan() {
			@Override
			public void updateDrawState(TextPaint p) {
				p.baselineShift -= shift;
			}

			@Override
			public void updateMeasureState(TextPaint p) {
				p.baselineShift -= shift;
			}
		});
	}

	public CSBuilder Size(int size) {
		return push(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Color(int color) {
		return push(new ForegroundColorSpan(color));
	}

	public CSBuilder Append(CharSequence text) {
		sb().append(text);
		return this;
	}

	public CSBuilder PopAll() {
		for (Object[] o : open)
			sb().setSpan(o[0], (Integer) o[1], sb().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		return this;
	}
}
