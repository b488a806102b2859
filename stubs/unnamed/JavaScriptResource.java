// Stand-in for the VAST JavaScriptResource tag of explorestack's IAB library (not served here): its attributes and the script's URL.
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class JavaScriptResource extends XmlAdParserBase {
    private static final String[] ATTRIBUTES = {"apiFramework", "browserOptional"};
    private final String url;

    JavaScriptResource(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
        url = readText(parser);
    }

    @Override
    public String[] getSupportedAttributes() {
        return ATTRIBUTES;
    }

    public String getUrl() {
        return url;
    }
}
