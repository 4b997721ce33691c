/*
 * Turns a styled color attribute into a ComplexColor, with helpers to test the raw XML for an
 * android-namespace attribute and to obtain attributes with or without a theme. getComplexColor
 * checks the XML first, then the typed value: a literal color int is wrapped directly, and
 * anything else is inflated as a color resource. An absent attribute, a null result or an
 * exception all end in a ComplexColor holding 0.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class ComplexColorInflater {

    public static ComplexColor getComplexColor(TypedArray typedArray,
            XmlPullParser parser, Resources.Theme theme, String attrName, int index) {
        if (hasAttribute(parser, attrName)) {
            TypedValue value = new TypedValue();
            typedArray.getValue(index, value);
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return new ComplexColor(null, null, value.data);
            }
            Resources resources = typedArray.getResources();
            // A value that is not a color int, such as a reference, is read as a resource id, or 0
            // if there is none.
            int colorRes = typedArray.getResourceId(index, 0);
            try {
                ComplexColor complexColor = ComplexColor.inflate(colorRes, theme, resources);
                if (complexColor != null) {
                    return complexColor;
                }
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }
        }

        return new ComplexColor(null, null, 0);
    }

    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    public static TypedArray obtainStyledAttributes(Resources res, Resources.Theme theme, AttributeSet attrs, int[] attrIds) {
        return theme == null ? res.obtainAttributes(attrs, attrIds) : theme.obtainStyledAttributes(attrs, attrIds, 0, 0);
    }
}
