package io.rong.imkit.emoticon;

/** Stand-in for IMKit's emoji renderer: text is shown as it is. */
public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input;
    }
}
