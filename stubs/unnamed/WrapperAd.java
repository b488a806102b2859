// Stand-in for the VAST Wrapper ad of explorestack's IAB library (not served here): parsed as VastChildAd parses an ad, with the URI of the VAST it wraps.
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WrapperAd extends VastChildAd {
    WrapperAd(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser, "Wrapper");
    }
}
