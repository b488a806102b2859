// Stand-in for the XML tag base of explorestack's IAB VAST library (not served here): a tag keeps the attributes it supports, read when it is made, and the helpers its parsers use.
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlAdParserBase {
    private final Map<String, String> attributes = new HashMap<>();

    XmlAdParserBase(XmlPullParser parser) throws IOException, XmlPullParserException {
        for (String name : getSupportedAttributes()) {
            String value = parser.getAttributeValue(null, name);
            if (value != null) {
                attributes.put(name, value);
            }
        }
    }

    /** The attributes this tag reads. */
    public String[] getSupportedAttributes() {
        return new String[0];
    }

    /** A tag is valid when it has every attribute it supports. */
    public boolean isValidTag() {
        return attributes.size() == getSupportedAttributes().length;
    }

    @Nullable
    public String getAttribute(String name) {
        return attributes.get(name);
    }

    static boolean nameEquals(@Nullable String name, String tag) {
        return tag.equals(name);
    }

    /** The trimmed text of the current element; the parser ends on its end tag. */
    static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String text = "";
        if (parser.next() == XmlPullParser.TEXT) {
            text = parser.getText().trim();
            parser.nextTag();
        }
        return text;
    }

    /** Skips the current element with everything in it; the parser ends on its end tag. */
    static void skipTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        for (int depth = 1; depth != 0; ) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }
}
