/*
 * Reads an ad creative element whose only supported attribute is creativeType, and decides whether
 * that attribute names an image format.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ImageCreativeParser extends XmlAdParserBase {
    private static final String[] requiredAttributes = {"creativeType"};

    ImageCreativeParser(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        super(xmlPullParser);
    }

    public boolean isImageCreative() {
        String creativeType = getAttribute("creativeType");
        if (!TextUtils.isEmpty(creativeType)) {
            // The whole string must match, and (?i) applies only after image/, so image/PNG
            // matches but IMAGE/png and image/svg+xml do not.
            return creativeType.matches("image/.*(?i)(gif|jpeg|jpg|bmp|png)");
        }
        return false;
    }

    @Override
    public boolean isValidTag() {
        return true;
    }

    @Override
    public String[] getSupportedAttributes() {
        return requiredAttributes;
    }
}
