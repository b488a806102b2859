/*
 * Parses one VAST Ad element, keeping its InLine or Wrapper child and skipping other children.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastAd2 extends XmlAdParserBase {
    private static final String[] ATTRIBUTE_NAMES = new String[]{"id"};

    private VastChildAd childAd;

    /**
     * The parser must be on the Ad start tag and ends on its end tag. The loop stops at the first
     * end tag it reads, so the child constructors and skipTag must consume their own end tags. If
     * both children appear, the last one wins; if neither appears, childAd stays null.
     */
    VastAd2(final XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);

        parser.require(XmlPullParser.START_TAG, null, "Ad");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();
            VastChildAd adToUnmarshallInto;
            if (XmlAdParserBase.nameEquals(name, "InLine")) {
                adToUnmarshallInto = new InlineAd(parser);
            } else if (XmlAdParserBase.nameEquals(name, "Wrapper")) {
                adToUnmarshallInto = new WrapperAd(parser);
            } else {
                skipTag(parser);
                continue;
            }
            this.childAd = adToUnmarshallInto;
        }
        parser.require(XmlPullParser.END_TAG, null, "Ad");
    }

    @Override
    public String[] getSupportedAttributes() {
        return VastAd2.ATTRIBUTE_NAMES;
    }

    public VastChildAd getChildAd() {
        return childAd;
    }
}
