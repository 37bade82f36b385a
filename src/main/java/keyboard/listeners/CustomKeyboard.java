package keyboard.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

public class CustomKeyboard extends Keyboard {

    public Key enterKey;//Keep reference to enter key

    public CustomKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    public Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        // Every key is built as OffsetKey so that key -3 can shift its hit area.
        Key key = new OffsetKey(res, parent, x, y, parser);

        // Only the primary code is checked. If several keys start with '\n', the last one parsed
        // becomes enterKey.
        if (key.codes[0] == '\n') {
            enterKey = key;
        }

        return key;
    }

    static class OffsetKey extends Keyboard.Key {

        public OffsetKey(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        @Override
        public boolean isInside(int x, int y) {
            if (this.codes[0] == Keyboard.KEYCODE_CANCEL)//This is the case for key we want to offset
            {
                // Testing y minus 10 moves this key's hit area 10 pixels down. A touch 5 px below
                // its bottom edge counts.
                y = y - 10;//Add an offset to the y axis
            }
            return super.isInside(x, y);
        }
    }
}
