package com.github.elratix.logger;

import com.github.elratix.logger.file.LogFile;

import java.util.Collection;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The Logger class provides the interface for logging information, with and without dynamic parameters.
 * It provides the methods that allows the developer log information dynamically using both methods.
 * <p>
 * This class's instances should be obtained from an instance of a class extension of {@link LogProvider}.
 */
public abstract class Logger extends LoggerComponent {

    /**
     * Represents a level for debug logging, this is often used when a programmer wishes to provide verbose
     * logging information, this type is thus used when the log is only needed during development.
     */
    public static final byte LEVEL_DEBUG   = 1;

    /**
     * Represents a level for information logging, information logging is used for general logging output for
     * low-priority operations that need to be logged down.
     */
    public static final byte LEVEL_INFO    = 2;

    /**
     * Represents a level for warning logs, warning logs are used to show certain irregularity to code that is
     * high-priority that the user may not be concerned with. This level should also be used when warning logs
     * concerning deprecated methods have to be shown. This level is not a fatal level, thus this only warns the
     * user about the existence of a certain high-level action.
     */
    public static final byte LEVEL_WARNING = 4;

    /**
     * Represents a level for severe logs. Use this when logging occurrences that'd be a critical
     * point and you want the programmer to take extra care of it.
     */
    public static final byte LEVEL_SEVERE  = 8;

    /**
     * Represents a level for logging errors, this is used for errors that need to be carefully investigated,
     * since they could terminate the current operations of the program. If the error is a thrown error that was
     * caught, it is advisable to use {@link #error(Throwable, String, Object...)} and pass the raised throwable
     * to the logger.
     */
    public static final byte LEVEL_ERROR    = 16;

    /**
     * Registers a modifier applied to the log messages of this logger.
     *
     * @param modifier the method parameters to modify the existing log method parameters, this should not modify
     *                 the instance of the log message object.
     * @return the modified log instance.
     * @throws UnsupportedOperationException if this operation is not supported.
     */
    protected abstract Logger onLog(Function<LogMessage, LogMessage> modifier) throws UnsupportedOperationException;

    /**
     * @return the format in which all the messages logged by this class will be output to the physical destination.
     */
    public abstract String getLogFormat();

    /**
     * @return the minimum level that this logger has to support to be able to log the output of the data.
     */
    public byte getMinimumLevel() {
        // By default debug messages fall below the minimum.
        // This getter never reads a stored value. A subclass that supports setMinimumLevel must
        // therefore override it as well.
        return LEVEL_INFO;
    }

    /**
     * Sets the minimum level of this logger. Not supported by default.
     *
     * @param level the minimum level that this class is allowed to log
     * @throws UnsupportedOperationException if this method or operation is not supported by the logger
     */
    public void setMinimumLevel(byte level) throws UnsupportedOperationException {
        // This always throws. The message names the concrete subclass rather than Logger, so the
        // caller can tell which implementation refused.
        throw new UnsupportedOperationException(this.getClass().getSimpleName() + " does not allow the use of setMinimumLevel(byte)");
    }

    /**
     * Sets the log format of this logger.
     *
     * @param format the new log format for this class
     * @throws UnsupportedOperationException if this method or operation is not supported by this logger
     */
    public abstract void setLogFormat(String format) throws UnsupportedOperationException;

    /**
     * Logs down the message. Depending on the implementation this method might be asynchronous; to make sure
     * that all tasks in this logger are done before proceeding, invoke the {@link #flush()} method.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param message the message to output to the designated endpoint.
     * @param arguments the dynamic values that are to be used with the message.
     */
    public abstract void log(byte level, String message, Object... arguments);

    /**
     * Logs a throwable with a default message.
     *
     * @param level the level to provide for the log.
     * @param error the throwable item that was caught.
     */
    public void log(byte level, Throwable error) {
        // This routes to the abstract throwable overload with an empty argument array, since the
        // fixed text has no placeholders to fill.
        this.log(level, error, "An error occurred:");
    }

    /**
     * Logs a supplied message with supplied arguments.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void log(byte level, Supplier<String> message, Supplier<Object[]> arguments) {
        // Both suppliers run here, message first and then arguments, before the implementation
        // sees the call. They are not deferred until any level check. A null supplier throws
        // NullPointerException.
        this.log(level, message.get(), arguments.get());
    }

    /**
     * Logs a supplied message.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param message the message to output to the designated endpoint.
     * @param arguments the dynamic arguments supply that are to be used with the message.
     */
    public void log(byte level, Supplier<String> message, Object... arguments) {
        // The message supplier is evaluated eagerly on the calling thread, whatever level
        // filtering the implementation does afterwards.
        this.log(level, message.get(), arguments);
    }

    /**
     * Logs a message with supplied arguments.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param message the message to supply to the arguments method.
     * @param arguments the arguments supplier that are to be used with the message.
     */
    public void log(byte level, String message, Supplier<Object[]> arguments) {
        // Java tries non-varargs overloads first, so a single Supplier argument picks this
        // overload over the varargs one. The supplier is therefore never treated as a format value
        // itself. It is called exactly once here.
        this.log(level, message, arguments.get());
    }

    /**
     * Logs a message together with a throwable.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param error the throwable object that immediately occurred.
     * @param message the message to output to the designated endpoint.
     * @param arguments the dynamic arguments that are to be used with the message.
     */
    public abstract void log(byte level, Throwable error, String message, Object... arguments);

    /**
     * Logs a supplied message together with a throwable.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param error the throwable object that immediately occurred.
     * @param message the message supplier to output to the designated endpoint.
     * @param arguments the dynamic arguments that are to be used with the message.
     */
    public void log(byte level, Throwable error, Supplier<String> message, Object... arguments) {
        // The message supplier is evaluated before the error and arguments reach the
        // implementation.
        this.log(level, error, message.get(), arguments);
    }

    /**
     * Logs a supplied message with supplied arguments together with a throwable.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param error the throwable object that immediately occurred.
     * @param message the message supplier to output to the designated endpoint.
     * @param arguments the arguments supplier that are to be used with the message.
     */
    public void log(byte level, Throwable error, Supplier<String> message, Supplier<Object[]> arguments) {
        // The message is supplied before the arguments, following Java's left-to-right argument
        // evaluation.
        this.log(level, error, message.get(), arguments.get());
    }

    /**
     * Logs a message with supplied arguments together with a throwable.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param error the throwable object that immediately occurred.
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void log(byte level, Throwable error, String message, Supplier<Object[]> arguments) {
        // This makes the same eager call as the other supplier overloads and passes the throwable
        // through unchanged.
        this.log(level, error, message, arguments.get());
    }

    /**
     * Logs a Log Message into this logger.
     *
     * @param logMessage the message to log.
     */
    public void log(LogMessage logMessage) {
        // getException() is read twice, so a LogMessage should return the same value on each call.
        // A null exception selects the overload without a throwable. A null logMessage throws
        // NullPointerException.
        if (logMessage.getException() != null)
            this.log(logMessage.getLevel(), logMessage.getException(), logMessage.getMessage(), logMessage.getArguments());
        else
            this.log(logMessage.getLevel(), logMessage.getMessage(), logMessage.getArguments());
    }

    /**
     * Logs a Log Message into this logger.
     *
     * @param messageSupplier the log message to be supplied to the logger for logging.
     */
    public void log(Supplier<LogMessage> messageSupplier) {
        // The supplier runs exactly once. A null result throws NullPointerException in
        // log(LogMessage).
        this.log(messageSupplier.get());
    }

    /**
     * Logs the message at the debug level.
     */
    public void debug(String message, Object... arguments) {
        // A Throwable passed after the message lands in the arguments as a format value, not as
        // the logged exception. Among the level helpers, only the error(Throwable, ...) overloads
        // take one as the exception.
        this.log(LEVEL_DEBUG, message, arguments);
    }

    /**
     * Logs the supplied message at the debug level.
     */
    public void debug(Supplier<String> message, Object... arguments) {
        this.log(LEVEL_DEBUG, message, arguments);
    }

    /**
     * Logs the supplied message at the debug level.
     *
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void debug(Supplier<String> message, Supplier<Object[]> arguments) {
        this.log(LEVEL_DEBUG, message, arguments);
    }

    /**
     * Logs the message at the debug level.
     *
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void debug(String message, Supplier<Object[]> arguments) {
        // Passing a Supplier as the only argument selects this overload rather than the varargs
        // debug, by the same rule as log(byte, String, Supplier).
        this.log(LEVEL_DEBUG, message, arguments);
    }

    /**
     * Logs the message at the info level.
     */
    public void info(String message, Object... arguments) {
        this.log(LEVEL_INFO, message, arguments);
    }

    /**
     * Logs the supplied message at the info level.
     */
    public void info(Supplier<String> message, Object... arguments) {
        this.log(LEVEL_INFO, message, arguments);
    }

    /**
     * Logs the supplied message at the info level.
     *
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void info(Supplier<String> message, Supplier<Object[]> arguments) {
        this.log(LEVEL_INFO, message, arguments);
    }

    /**
     * Logs the message at the info level.
     *
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void info(String message, Supplier<Object[]> arguments) {
        this.log(LEVEL_INFO, message, arguments);
    }

    /**
     * Logs the message at the warning level.
     */
    public void warning(String message, Object... arguments) {
        // LEVEL_WARNING is 4. The level constants are distinct powers of two that rise with
        // severity, 1, 2, 4, 8 and 16.
        this.log(LEVEL_WARNING, message, arguments);
    }

    /**
     * Logs the supplied message at the warning level.
     */
    public void warning(Supplier<String> message, Object... arguments) {
        this.log(LEVEL_WARNING, message, arguments);
    }

    /**
     * Logs the supplied message at the warning level.
     *
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void warning(Supplier<String> message, Supplier<Object[]> arguments) {
        this.log(LEVEL_WARNING, message, arguments);
    }

    /**
     * Logs the message at the warning level.
     *
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void warning(String message, Supplier<Object[]> arguments) {
        this.log(LEVEL_WARNING, message, arguments);
    }

    /**
     * Logs the message at the severe level.
     */
    public void severe(String message, Object... arguments) {
        this.log(LEVEL_SEVERE, message, arguments);
    }

    /**
     * Logs the supplied message at the severe level.
     */
    public void severe(Supplier<String> message, Object... arguments) {
        this.log(LEVEL_SEVERE, message, arguments);
    }

    /**
     * Logs the supplied message at the severe level.
     *
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void severe(Supplier<String> message, Supplier<Object[]> arguments) {
        this.log(LEVEL_SEVERE, message, arguments);
    }

    /**
     * Logs the message at the severe level.
     *
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void severe(String message, Supplier<Object[]> arguments) {
        this.log(LEVEL_SEVERE, message, arguments);
    }

    /**
     * Logs the message at the error level.
     */
    public void error(String message, Object... arguments) {
        // Like the other level helpers, this only picks the constant. Nothing in this class
        // compares the level against getMinimumLevel.
        this.log(LEVEL_ERROR, message, arguments);
    }

    /**
     * Logs the supplied message at the error level.
     */
    public void error(Supplier<String> message, Object... arguments) {
        this.log(LEVEL_ERROR, message, arguments);
    }

    /**
     * Logs the supplied message at the error level.
     *
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void error(Supplier<String> message, Supplier<Object[]> arguments) {
        this.log(LEVEL_ERROR, message, arguments);
    }

    /**
     * Logs the message at the error level.
     *
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void error(String message, Supplier<Object[]> arguments) {
        this.log(LEVEL_ERROR, message, arguments);
    }

    /**
     * Logs the message and throwable at the error level.
     *
     * @param error the item with the stack trace.
     * @param message the message to send.
     * @param arguments the dynamic arguments to use for the message format.
     */
    public void error(Throwable error, String message, Object... arguments) {
        // A null error is forwarded as-is to the abstract throwable overload.
        this.log(LEVEL_ERROR, error, message, arguments);
    }

    /**
     * Logs the supplied message and throwable at the error level.
     *
     * @param error the item with the stack trace.
     * @param message the message to send.
     * @param arguments the dynamic arguments to use for the message format.
     */
    public void error(Throwable error, Supplier<String> message, Object... arguments) {
        this.log(LEVEL_ERROR, error, message, arguments);
    }

    /**
     * Logs the supplied message and throwable at the error level.
     *
     * @param error the item with the stack trace.
     * @param message the message to supply for logging.
     * @param arguments the arguments supplier to output to the designated endpoint.
     */
    public void error(Throwable error, Supplier<String> message, Supplier<Object[]> arguments) {
        this.log(LEVEL_ERROR, error, message, arguments);
    }

    /**
     * Logs the message and throwable at the error level.
     *
     * @param error the item with the stack trace.
     * @param message the message to output to the designated endpoint.
     * @param arguments the method reference fetch arguments for message formatting.
     */
    public void error(Throwable error, String message, Supplier<Object[]> arguments) {
        this.log(LEVEL_ERROR, error, message, arguments);
    }

    /**
     * Logs the throwable at the error level with a default message.
     *
     * @param error the error to log to the handlers.
     */
    public void error(Throwable error) {
        // This uses the same fixed text as log(byte, Throwable), with no arguments.
        this.log(LEVEL_ERROR, error, "An error occurred:");
    }

    /**
     * @return the file to be used by this logger.
     */
    public abstract LogFile getAttachedFile();

    /**
     * @return the messages held by this logger.
     */
    public abstract Collection<LogMessage> getLogMessages();

    /**
     * Flushes the result messages of the log into the designated host.
     */
    public abstract void flush();
}
