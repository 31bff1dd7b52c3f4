package com.github.elratix.logger.file;

import com.github.elratix.logger.LogMessage;
import com.github.elratix.logger.Logger;
import com.github.elratix.logger.LoggerComponent;

import java.nio.file.Path;
import java.util.function.Supplier;

/**
 * A log file that messages can be appended to, independently of a {@link Logger}.
 */
public abstract class LogFile extends LoggerComponent {

    /**
     * @return the log destination to which all the addition occurs.
     */
    public abstract Path getFile();

    /**
     * Appends a message to the file.
     *
     * @param level  the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param message the message to append.
     * @param arguments the dynamic arguments to use for the message format.
     */
    public abstract void append(byte level, String message, Object... arguments);

    /**
     * Appends a supplied message to the file.
     */
    public void append(byte level, Supplier<String> message, Object... arguments) {
        // The supplier is evaluated at once, before the abstract append runs. A null supplier
        // throws NullPointerException.
        this.append(level, message.get(), arguments);
    }

    /**
     * Appends a supplied message with supplied arguments to the file.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param message the message that will be used in the log.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void append(byte level, Supplier<String> message, Supplier<Object[]> arguments) {
        this.append(level, message.get(), arguments.get());
    }

    /**
     * Appends a message with supplied arguments to the file.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void append(byte level, String message, Supplier<Object[]> arguments) {
        // A Supplier as the only argument picks this overload over the varargs one, so it is never
        // used as a format value.
        this.append(level, message, arguments.get());
    }

    /**
     * Appends a message followed by the error message and its stack trace. The {@code {}} placeholders
     * of the message are replaced by the arguments in order.
     */
    public void append(byte level, Throwable error, String message, Object... arguments) {
        // Without an error, the text is handed on unformatted, and placeholder handling is left to
        // the abstract append.
        if (error == null) {
            this.append(level, message, arguments);
            return;
        }
        // Only this path builds the text from message, so a null message throws
        // NullPointerException here but not when error is null.
        StringBuilder builder = new StringBuilder(message);
        int index;
        int argIndex = 0;
        int from = 0;
        // Each "{}" takes the next argument in order. Missing arguments, or a null array, give
        // "null", and extra arguments are ignored. For "a {} b {}" with ["x"], the text becomes "a
        // x b null".
        while ((index = builder.indexOf("{}", from)) != -1) {
            String replacement = "null";
            if (arguments != null && arguments.length > argIndex) {
                replacement = String.valueOf(arguments[argIndex]);
            }
            builder.replace(index, index + 2, replacement);
            argIndex++;
            // Searching resumes after the inserted text, so braces inside an argument are not
            // replaced again. For example, "{}{}" with ["{}", "y"] gives "{}y".
            from = index + replacement.length();
        }

        builder.append('\n');
        // A throwable without a message adds the text "null" on this line, because StringBuilder
        // appends a null String that way.
        builder.append(error.getMessage()).append('\n');
        builder.append(errorToString(error));
        // The finished text is passed as the only argument of a lone placeholder, so braces in the
        // arguments, the error message or the stack trace are not filled a second time.
        this.append(level, "{}", builder.toString());
    }

    /**
     * Appends a supplied message together with a throwable.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param error the throwable object that immediately occurred.
     * @param message the message to output to the designated endpoint.
     * @param arguments the dynamic arguments to use for the message format.
     */
    public void append(byte level, Throwable error, Supplier<String> message, Object... arguments) {
        this.append(level, error, message.get(), arguments);
    }

    /**
     * Appends a supplied message with supplied arguments together with a throwable.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param error the throwable object that immediately occurred.
     * @param message the message supplier to output to the designated endpoint.
     * @param arguments the arguments supplier that are to be used with the message.
     */
    public void append(byte level, Throwable error, Supplier<String> message, Supplier<Object[]> arguments) {
        this.append(level, error, message.get(), arguments.get());
    }

    /**
     * Appends a message with supplied arguments together with a throwable.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param error the throwable object that immediately occurred.
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void append(byte level, Throwable error, String message, Supplier<Object[]> arguments) {
        // The arguments supplier runs before the error is checked for null, so it is evaluated
        // even when no error is given.
        this.append(level, error, message, arguments.get());
    }

    /**
     * Appends a throwable with a default message.
     */
    public void append(byte level, Throwable error) {
        // This produces the fixed text, a line break, the error's message and then the output of
        // errorToString.
        this.append(level, error, "An error occurred:");
    }

    /**
     * Appends a new message to the file, which will be logged.
     *
     * @param message the message object to be logged.
     */
    public void append(LogMessage message) {
        this.append(message.getLevel(), message.getException(), message.getMessage(), message.getArguments());
    }

    /**
     * Appends a new supplied message to the file, which will be logged.
     *
     * @param messageSupplier the message to supply.
     */
    public void append(Supplier<LogMessage> messageSupplier) {
        // The supplier runs once. A null result throws NullPointerException when its level is
        // read.
        this.append(messageSupplier.get());
    }

    /**
     * Appends the message at the debug level.
     */
    public void debug(String message, Object... arguments) {
        // A Throwable placed after the message becomes a format argument. Only the append(byte,
        // Throwable, ...) overloads attach it as the error.
        this.append(Logger.LEVEL_DEBUG, message, arguments);
    }

    /**
     * Appends the supplied message at the debug level.
     */
    public void debug(Supplier<String> message, Object... arguments) {
        this.append(Logger.LEVEL_DEBUG, message, arguments);
    }

    /**
     * Appends the supplied message at the debug level.
     *
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void debug(Supplier<String> message, Supplier<Object[]> arguments) {
        this.append(Logger.LEVEL_DEBUG, message, arguments);
    }

    /**
     * Appends the message at the debug level.
     *
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void debug(String message, Supplier<Object[]> arguments) {
        this.append(Logger.LEVEL_DEBUG, message, arguments);
    }

    /**
     * Appends the message at the info level.
     */
    public void info(String message, Object... arguments) {
        this.append(Logger.LEVEL_INFO, message, arguments);
    }

    /**
     * Appends the supplied message at the info level.
     */
    public void info(Supplier<String> message, Object... arguments) {
        this.append(Logger.LEVEL_INFO, message, arguments);
    }

    /**
     * Appends the supplied message at the info level.
     *
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void info(Supplier<String> message, Supplier<Object[]> arguments) {
        this.append(Logger.LEVEL_INFO, message, arguments);
    }

    /**
     * Appends the message at the info level.
     *
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void info(String message, Supplier<Object[]> arguments) {
        this.append(Logger.LEVEL_INFO, message, arguments);
    }

    /**
     * Appends the message at the warning level.
     */
    public void warning(String message, Object... arguments) {
        this.append(Logger.LEVEL_WARNING, message, arguments);
    }

    /**
     * Appends the supplied message at the warning level.
     */
    public void warning(Supplier<String> message, Object... arguments) {
        this.append(Logger.LEVEL_WARNING, message, arguments);
    }

    /**
     * Appends the supplied message at the warning level.
     *
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void warning(Supplier<String> message, Supplier<Object[]> arguments) {
        this.append(Logger.LEVEL_WARNING, message, arguments);
    }

    /**
     * Appends the message at the warning level.
     *
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void warning(String message, Supplier<Object[]> arguments) {
        this.append(Logger.LEVEL_WARNING, message, arguments);
    }

    /**
     * Appends the message at the severe level.
     */
    public void severe(String message, Object... arguments) {
        this.append(Logger.LEVEL_SEVERE, message, arguments);
    }

    /**
     * Appends the supplied message at the severe level.
     */
    public void severe(Supplier<String> message, Object... arguments) {
        this.append(Logger.LEVEL_SEVERE, message, arguments);
    }

    /**
     * Appends the supplied message at the severe level.
     *
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void severe(Supplier<String> message, Supplier<Object[]> arguments) {
        this.append(Logger.LEVEL_SEVERE, message, arguments);
    }

    /**
     * Appends the message at the severe level.
     *
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void severe(String message, Supplier<Object[]> arguments) {
        this.append(Logger.LEVEL_SEVERE, message, arguments);
    }

    /**
     * Appends the message at the error level.
     */
    public void error(String message, Object... arguments) {
        // Nothing here checks a minimum level. Every helper forwards straight to append with the
        // matching Logger constant.
        this.append(Logger.LEVEL_ERROR, message, arguments);
    }

    /**
     * Appends the supplied message at the error level.
     */
    public void error(Supplier<String> message, Object... arguments) {
        this.append(Logger.LEVEL_ERROR, message, arguments);
    }

    /**
     * Appends the supplied message at the error level.
     *
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void error(Supplier<String> message, Supplier<Object[]> arguments) {
        this.append(Logger.LEVEL_ERROR, message, arguments);
    }

    /**
     * Appends the message at the error level.
     *
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void error(String message, Supplier<Object[]> arguments) {
        this.append(Logger.LEVEL_ERROR, message, arguments);
    }
}
