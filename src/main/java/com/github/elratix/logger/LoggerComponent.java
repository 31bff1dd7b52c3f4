package com.github.elratix.logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The common base of the parts of the library that write log entries, such as {@link Logger} and
 * {@link com.github.elratix.logger.file.LogFile}.
 */
public abstract class LoggerComponent {

    /**
     * Turns a throwable into text, as {@link Throwable#printStackTrace()} would print it.
     *
     * @param error the throwable whose stack trace is wanted.
     * @return the stack trace of the throwable, with its causes.
     */
    protected String errorToString(Throwable error) {
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer, true));
        return writer.toString();
    }
}
