/*
 * Parses one Verification element: its vendor attribute and its optional JavaScriptResource and
 * VerificationParameters children. The constructor consumes the element from its start tag to its
 * matching end tag, so afterwards the parser is positioned past it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VerificationParser extends XmlAdParserBase {
    private static final String[] requiredAttributes = {"vendor"};
    private JavaScriptResource javaScriptResource;
    private String verificationParameters;

    VerificationParser(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        super(xmlPullParser);
        xmlPullParser.require(XmlPullParser.START_TAG, null, "Verification");
        // Each child handler must consume its element through its own end tag, so the next END_TAG
        // seen here is Verification's; text between children is ignored, and a repeated child
        // replaces the earlier value.
        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
                String name = xmlPullParser.getName();
                if (nameEquals(name, "JavaScriptResource")) {
                    this.javaScriptResource = new JavaScriptResource(xmlPullParser);
                } else if (nameEquals(name, "VerificationParameters")) {
                    this.verificationParameters = readText(xmlPullParser);
                } else {
                    skipTag(xmlPullParser);
                }
            }
        }
        // Throws XmlPullParserException if the loop stopped on some other end tag.
        xmlPullParser.require(XmlPullParser.END_TAG, null, "Verification");
    }

    @Nullable
    public JavaScriptResource getJavaScriptResource() {
        return this.javaScriptResource;
    }

    @Override
    public String[] getSupportedAttributes() {
        return requiredAttributes;
    }

    @Nullable
    public String getVendor() {
        return getAttribute("vendor");
    }

    @Nullable
    public String getVerificationParameters() {
        return this.verificationParameters;
    }
}
