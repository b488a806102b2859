// Stand-in for DivKit's input mask base (not served here): a pattern of fixed and input characters, the raw value typed into it and the text it shows.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public abstract class MaskDataHandler {

    /** A pattern character that takes input: the characters its filter matches, shown as the placeholder while empty. */
    public static final class MaskKey {
        public final char key;
        public final String filter;
        public final char placeholder;

        public MaskKey(char key, String filter, char placeholder) {
            this.key = key;
            this.filter = filter;
            this.placeholder = placeholder;
        }
    }

    public static final class MaskData {
        private final String pattern;
        private final List<MaskKey> decoding;
        private final boolean alwaysVisible;

        public MaskData(String pattern, List<MaskKey> decoding, boolean alwaysVisible) {
            this.pattern = pattern;
            this.decoding = decoding;
            this.alwaysVisible = alwaysVisible;
        }

        public String getPattern() { return pattern; }
        public List<MaskKey> getDecoding() { return decoding; }
        public boolean getAlwaysVisible() { return alwaysVisible; }
    }

    public abstract static class MaskChar {
        public static final class Static extends MaskChar {
            public final char ch;
            Static(char ch) { this.ch = ch; }
        }

        public static final class Dynamic extends MaskChar {
            Character ch;
            final Pattern filter;
            final char placeholder;
            Dynamic(Pattern filter, char placeholder) {
                this.filter = filter;
                this.placeholder = placeholder;
            }
        }
    }

    private MaskData maskData;
    private List<MaskChar> maskChars = Collections.emptyList();
    private int cursorPosition;

    protected MaskDataHandler(MaskData initialMaskData) {
        updateMaskData(initialMaskData, false);
    }

    public MaskData getMaskData() { return maskData; }
    public List<MaskChar> getMaskChars() { return maskChars; }
    public int getCursorPosition() { return cursorPosition; }
    public void setCursorPosition(int position) { cursorPosition = position; }

    /** Takes a new pattern; with restoreValue the raw value typed so far is laid into it. */
    public void updateMaskData(MaskData newMaskData, boolean restoreValue) {
        String raw = restoreValue ? getRawValue() : null;
        List<MaskChar> chars = new ArrayList<>();
        try {
            for (char c : newMaskData.getPattern().toCharArray()) {
                MaskKey key = null;
                for (MaskKey k : newMaskData.getDecoding()) if (k.key == c) key = k;
                chars.add(key == null ? new MaskChar.Static(c) : new MaskChar.Dynamic(Pattern.compile(key.filter), key.placeholder));
            }
        } catch (RuntimeException e) {
            onException(e);
            return;
        }
        maskData = newMaskData;
        maskChars = chars;
        if (raw != null) applyChangeFrom(raw, 0);
    }

    /** The text shown: fixed characters and the input so far, up to the first empty input unless the mask is always visible. */
    public String getValue() {
        StringBuilder sb = new StringBuilder();
        for (MaskChar c : maskChars) {
            if (c instanceof MaskChar.Static) {
                sb.append(((MaskChar.Static) c).ch);
            } else {
                MaskChar.Dynamic d = (MaskChar.Dynamic) c;
                if (d.ch != null) sb.append(d.ch.charValue());
                else if (maskData.getAlwaysVisible()) sb.append(d.placeholder);
                else break;
            }
        }
        return sb.toString();
    }

    /** The input characters only. */
    public String getRawValue() {
        StringBuilder sb = new StringBuilder();
        for (MaskChar c : maskChars) {
            if (c instanceof MaskChar.Dynamic && ((MaskChar.Dynamic) c).ch != null) sb.append(((MaskChar.Dynamic) c).ch.charValue());
        }
        return sb.toString();
    }

    /** Replaces the input with the given raw value; the cursor goes to the end. */
    public void rawValueChange(String newRawValue) {
        applyChangeFrom(newRawValue, 0);
        cursorPosition = getValue().length();
    }

    /** Takes an edit of the shown text: the input it adds or removes, the cursor after what it added. */
    public void applyChange(String newValue, Integer position) {
        TextDiff diff = TextDiff.build(getValue(), newValue);
        if (position != null) diff = new TextDiff(Math.max(0, position - diff.getAdded()), diff.getAdded(), diff.getRemoved());
        moveCursor(diff, applyDiff(diff, newValue));
    }

    /** Applies an edit; hands back how many typed characters the mask took. */
    public int applyDiff(TextDiff diff, String newValue) {
        StringBuilder before = new StringBuilder();
        StringBuilder after = new StringBuilder();
        for (int i = 0; i < maskChars.size(); i++) {
            MaskChar c = maskChars.get(i);
            if (!(c instanceof MaskChar.Dynamic) || ((MaskChar.Dynamic) c).ch == null) continue;
            if (i < diff.getStart()) before.append(((MaskChar.Dynamic) c).ch.charValue());
            else if (i >= diff.getStart() + diff.getRemoved()) after.append(((MaskChar.Dynamic) c).ch.charValue());
        }
        int end = Math.min(newValue.length(), diff.getStart() + diff.getAdded());
        String typed = diff.getStart() < end ? newValue.substring(diff.getStart(), end) : "";
        int taken = fill(before.toString() + typed, 0) - before.length();
        fill(after.toString(), before.length() + taken);
        return taken;
    }

    /** Lays the raw value into the inputs from the given input on; characters an input's filter refuses are skipped. */
    public void applyChangeFrom(String newRawValue, int dynamicStart) {
        fill(newRawValue, dynamicStart);
    }

    /** After an edit: behind the characters it took, else where it started. */
    public void moveCursor(TextDiff diff, int shift) {
        if (shift == 0) {
            cursorPosition = cursorPositionAt(diff.getStart());
            return;
        }
        int dynamics = 0;
        for (int i = 0; i < diff.getStart() && i < maskChars.size(); i++) if (maskChars.get(i) instanceof MaskChar.Dynamic) dynamics++;
        int target = dynamics + shift;
        int i = 0;
        while (i < maskChars.size() && target > 0) if (maskChars.get(i++) instanceof MaskChar.Dynamic) target--;
        cursorPosition = cursorPositionAt(i);
    }

    /** A pattern index as a cursor position in the shown text. */
    public int cursorPositionAt(int index) {
        return Math.min(index, getValue().length());
    }

    private int fill(String raw, int dynamicStart) {
        int dynamicIndex = 0;
        int next = 0;
        for (MaskChar c : maskChars) {
            if (!(c instanceof MaskChar.Dynamic)) continue;
            MaskChar.Dynamic d = (MaskChar.Dynamic) c;
            if (dynamicIndex++ < dynamicStart) continue;
            d.ch = null;
            while (next < raw.length() && d.ch == null) {
                char ch = raw.charAt(next++);
                if (d.filter.matcher(String.valueOf(ch)).matches()) d.ch = ch;
            }
        }
        int filled = 0;
        for (MaskChar c : maskChars) if (c instanceof MaskChar.Dynamic && ((MaskChar.Dynamic) c).ch != null) filled++;
        return filled;
    }

    protected abstract void onException(Exception exception);
}
