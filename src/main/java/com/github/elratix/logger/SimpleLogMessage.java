package com.github.elratix.logger;

/**
 * A {@link LogMessage} that holds the values it is given.
 */
public class SimpleLogMessage implements LogMessage {

    private final byte level;
    private final Throwable exception;
    private final String message;
    private final Object[] arguments;

    /**
     * Creates a log message.
     *
     * @param level the significance level of this message, one of the {@code LEVEL_*} in {@link Logger}.
     * @param exception the throwable that goes with the message, or null.
     * @param message the message, with {@code {}} placeholders for the arguments.
     * @param arguments the dynamic values that are to be used with the message.
     */
    public SimpleLogMessage(byte level, Throwable exception, String message, Object... arguments) {
        this.level = level;
        this.exception = exception;
        this.message = message;
        this.arguments = arguments;
    }

    /**
     * @return the significance level of this message.
     */
    @Override
    public byte getLevel() {
        return this.level;
    }

    /**
     * @return the throwable that goes with this message, or null.
     */
    @Override
    public Throwable getException() {
        return this.exception;
    }

    /**
     * @return the message, with its placeholders unfilled.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    /**
     * @return the values for the placeholders of the message.
     */
    @Override
    public Object[] getArguments() {
        return this.arguments;
    }
}
