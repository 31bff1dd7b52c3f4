package com.github.elratix.logger;

import com.github.elratix.logger.file.LogFile;
import com.github.elratix.logger.file.SimpleLogFile;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * A synchronous {@link Logger}: each message at or above the minimum level is kept and written to the attached
 * file before the log call returns.
 */
public class SimpleLogger extends Logger {

    private final LogFile attachedFile;
    private final List<Function<LogMessage, LogMessage>> modifiers = new ArrayList<>();
    private final List<LogMessage> logMessages = new ArrayList<>();
    private volatile byte minimumLevel = LEVEL_INFO;
    private volatile String logFormat = "[%1$tF %1$tT] [%2$s] %3$s";

    SimpleLogger(LogProvider provider, Path file) {
        this.attachedFile = new SimpleLogFile(file, this, provider);
    }

    /**
     * Registers a modifier applied, in the order of registration, to each message before it is kept and written.
     *
     * @param modifier the function that returns the message to log in place of the one it is given.
     * @return this logger.
     */
    @Override
    protected synchronized Logger onLog(Function<LogMessage, LogMessage> modifier) {
        this.modifiers.add(modifier);
        return this;
    }

    /**
     * @return the {@link java.util.Formatter} pattern of the entries: {@code %1$} the time of writing,
     * {@code %2$} the level's name and {@code %3$} the text.
     */
    @Override
    public String getLogFormat() {
        return this.logFormat;
    }

    /**
     * @return the minimum level that this logger has to support to be able to log the output of the data.
     */
    @Override
    public byte getMinimumLevel() {
        return this.minimumLevel;
    }

    /**
     * Sets the minimum level of this logger.
     *
     * @param level the minimum level that this class is allowed to log
     */
    @Override
    public void setMinimumLevel(byte level) {
        this.minimumLevel = level;
    }

    /**
     * Sets the log format of this logger.
     *
     * @param format the {@link java.util.Formatter} pattern of the entries, as {@link #getLogFormat()} describes it.
     */
    @Override
    public void setLogFormat(String format) {
        this.logFormat = format;
    }

    /**
     * Logs down the message, and writes it to the attached file before returning.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param message the message to output to the designated endpoint.
     * @param arguments the dynamic values that are to be used with the message.
     */
    @Override
    public void log(byte level, String message, Object... arguments) {
        this.log(level, null, message, arguments);
    }

    /**
     * Logs down the message together with a throwable, and writes both to the attached file before returning.
     *
     * @param level the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param error the throwable object that immediately occurred.
     * @param message the message to output to the designated endpoint.
     * @param arguments the dynamic arguments that are to be used with the message.
     */
    @Override
    public synchronized void log(byte level, Throwable error, String message, Object... arguments) {
        if (level < this.getMinimumLevel()) return;
        LogMessage logMessage = new SimpleLogMessage(level, error, message, arguments);
        for (Function<LogMessage, LogMessage> modifier : this.modifiers) {
            logMessage = modifier.apply(logMessage);
        }
        this.attachedFile.append(logMessage);
        this.logMessages.add(logMessage);
    }

    /**
     * @return the file to be used by this logger.
     */
    @Override
    public LogFile getAttachedFile() {
        return this.attachedFile;
    }

    /**
     * @return the messages logged by this logger, in order.
     */
    @Override
    public synchronized Collection<LogMessage> getLogMessages() {
        return new ArrayList<>(this.logMessages);
    }

    /**
     * Flushes the result messages of the log into the designated host.
     */
    @Override
    public void flush() {
        // Every log call writes its entry to the file before it returns, so nothing is left to write here.
    }
}
