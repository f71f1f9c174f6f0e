package io.rong.imlib.typingmessage;

/** Stand-in for RongCloud's typing status (see io.rong.imlib.RongIMClient): who types what type. */
public class TypingStatus {
    private final String userId;
    private final String typingContentType;

    public TypingStatus(String userId, String typingContentType) {
        this.userId = userId;
        this.typingContentType = typingContentType;
    }

    /** The MessageTag name of the type being typed. */
    public String getTypingContentType() {
        return typingContentType;
    }
}
