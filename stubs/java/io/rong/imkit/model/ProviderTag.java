package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for IMKit's item provider tag: the message type the provider shows (see RongIM). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    /**
     * IMKit's tag also has attributes such as showPortrait.
     */
    Class<? extends MessageContent> messageContent();
}
