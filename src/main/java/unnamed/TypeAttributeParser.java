package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An {@link XmlAdParserBase} subclass that reads the type attribute of an xml element.
 */
public class TypeAttributeParser extends XmlAdParserBase {

  /**
   * The same array is returned on every call, so callers must not modify it.
   */
  private final static String[] TYPE_ATTRIBUTES = {"type"};

  TypeAttributeParser(XmlPullParser parser) throws IOException, XmlPullParserException {
    super(parser);
  }

  @Override
  public String[] getSupportedAttributes() {
    return TYPE_ATTRIBUTES;
  }
}
