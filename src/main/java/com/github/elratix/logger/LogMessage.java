package com.github.elratix.logger;

/**
 * A single log entry, holding its level, optional exception, message and the arguments used to format it.
 */
public interface LogMessage {

    byte getLevel();

    Throwable getException();

    String getMessage();

    Object[] getArguments();

    default String getFormattedMessage() {
        // A null message makes the builder constructor throw NullPointerException before any
        // formatting happens.
        StringBuilder builder = new StringBuilder(this.getMessage());
        StringHelper.formatString(builder, this.getArguments());
        return builder.toString();
    }
}
