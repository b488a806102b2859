// Stand-in for the VAST InLine ad of explorestack's IAB library (not served here): parsed as VastChildAd parses an ad.
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class InlineAd extends VastChildAd {
    InlineAd(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser, "InLine");
    }
}
