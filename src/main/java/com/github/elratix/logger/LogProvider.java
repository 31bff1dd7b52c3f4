package com.github.elratix.logger;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;

/**
 * The LogProvider class provides the implementation for the {@link Logger logger} creation. Each
 * logger created using this may vary since the logging methods may be asynchronous or synchronous.
 * Thus it is necessary that the programmer is able to understand the difference in loggers so they
 * can properly manage the logger instances.
 */
public abstract class LogProvider {

    /**
     * Gets a {@link Logger} instance that is to be used for general and quick logging, this should be the
     * most preferable logging method to use when you need to quickly set up a logger.
     *
     * @param loggerId the identification of the logger, also used as the folder in which the logs are stored.
     * @return the instance of the {@link Logger} class.
     */
    public Logger getLogger(String loggerId) {
        // The same string serves as both the folder and the logger id. An id with separators such
        // as "a/b" therefore becomes nested folders, relative to the working directory. Paths.get
        // throws InvalidPathException for ids the file system rejects.
        return this.getLogger(Paths.get(loggerId), loggerId);
    }

    /**
     * Gets a {@link Logger} instance that is to be used for general and quick logging, this should be the
     * most preferable logging method to use when you need to quickly set up a logger.
     *
     * @return the instance of the {@link Logger} class.
     */
    public Logger getLogger() {
        // This uses the relative "logs" folder and the single-argument form, so the id is whatever
        // the implementation chooses for a bare container.
        return this.getLogger(Paths.get("logs"));
    }

    /**
     * Gets a {@link Logger} instance that is to be used for general and quick logging, this should be the
     * most preferable logging method to use when you need to quickly set up a logger.
     *
     * @param logsContainer the folder in which you want to store the logs.
     * @return the instance of the {@link Logger} class.
     */
    public abstract Logger getLogger(Path logsContainer);

    /**
     * Gets a {@link Logger} instance that is to be used for general and quick logging, this should be the
     * most preferable logging method to use when you need to quickly set up a logger.
     *
     * @param loggingClass the class that will be using the logger, this argument is to know which class is calling
     *                     the logger.
     * @return the instance of the {@link Logger} class.
     */
    public Logger getLogger(Class<?> loggingClass) {
        // This uses the same "logs" folder as getLogger(), but takes the class's simple name as
        // the id. Classes with the same simple name in different packages share an id.
        return this.getLogger(Paths.get("logs"), loggingClass.getSimpleName());
    }

    /**
     * Gets a {@link Logger} instance that is to be used for general and quick logging, this should be the
     * most preferable logging method to use when you need to quickly set up a logger.
     *
     * @param logsContainer the folder in which you want to store the logs.
     * @param owner the class that owns the logger.
     * @return the instance of the {@link Logger} class.
     */
    public Logger getLogger(Path logsContainer, Class<?> owner) {
        // Only the simple name is used, so owners from different packages with the same simple
        // name are not told apart.
        return this.getLogger(logsContainer, owner.getSimpleName());
    }

    /**
     * Gets a {@link Logger} instance that is to be used for general and quick logging, this should be the
     * most preferable logging method to use when you need to quickly set up a logger.
     *
     * @param logsContainer the folder in which you want to store the logs.
     * @param loggerId the identification of the logger.
     * @return the instance of the {@link Logger} class.
     */
    public abstract Logger getLogger(Path logsContainer, String loggerId);

    /**
     * @return the loggers that have been provided by this class.
     */
    public abstract Collection<Logger> getLoggers();

    /**
     * Resolves the level of the log message into a recognizable String for display in either file or console.
     *
     * @param level the level to be resolved, this must be one of the levels specified by {@link Logger#LEVEL_DEBUG},
     *              {@link Logger#LEVEL_INFO}, {@link Logger#LEVEL_WARNING}, {@link Logger#LEVEL_SEVERE}, or
     *              {@link Logger#LEVEL_ERROR}.
     *
     * @return the level of the log message as a string that is readable for a user.
     */
    public abstract String resolveLevel(byte level);
}
