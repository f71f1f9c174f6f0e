package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** Stand-in for RongCloud's voice message type (see io.rong.imlib.RongIMClient); no recording here. */
@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class VoiceMessage extends MessageContent {
    public VoiceMessage(byte[] data) {
    }

    @Override
    public byte[] encode() {
        // Always encodes to "{}", and the constructor ignores its bytes, whereas RongCloud's
        // VoiceMessage carries the recorded audio and its duration both ways.
        return "{}".getBytes();
    }
}
