package com.github.elratix.logger;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The library's own {@link LogProvider}: it hands out {@link SimpleLogger synchronous loggers} that write each
 * entry to the file {@code <logsContainer>/<loggerId>.log} at once.
 */
public class SimpleLogProvider extends LogProvider {

    private final Map<Path, Logger> loggers = new LinkedHashMap<>();

    /**
     * Gets the logger of the folder, with the folder's own name as its id.
     *
     * @param logsContainer the folder in which you want to store the logs.
     * @return the logger that writes to {@code <logsContainer>/<folder name>.log}.
     */
    @Override
    public Logger getLogger(Path logsContainer) {
        return this.getLogger(logsContainer, logsContainer.getFileName().toString());
    }

    /**
     * Gets the logger of the folder and id, made on the first request and the same instance after.
     *
     * @param logsContainer the folder in which you want to store the logs.
     * @param loggerId the identification of the logger.
     * @return the logger that writes to {@code <logsContainer>/<loggerId>.log}.
     */
    @Override
    public synchronized Logger getLogger(Path logsContainer, String loggerId) {
        return this.loggers.computeIfAbsent(logsContainer.resolve(loggerId + ".log"),
                file -> new SimpleLogger(this, file));
    }

    /**
     * @return the loggers that have been provided by this class.
     */
    @Override
    public synchronized Collection<Logger> getLoggers() {
        return new ArrayList<>(this.loggers.values());
    }

    /**
     * Resolves the level into its name.
     *
     * @param level one of the {@code LEVEL_*} in {@link Logger}.
     * @return {@code DEBUG}, {@code INFO}, {@code WARNING}, {@code SEVERE} or {@code ERROR}.
     * @throws IllegalArgumentException if the level is none of those.
     */
    @Override
    public String resolveLevel(byte level) {
        switch (level) {
            case Logger.LEVEL_DEBUG:
                return "DEBUG";
            case Logger.LEVEL_INFO:
                return "INFO";
            case Logger.LEVEL_WARNING:
                return "WARNING";
            case Logger.LEVEL_SEVERE:
                return "SEVERE";
            case Logger.LEVEL_ERROR:
                return "ERROR";
            default:
                throw new IllegalArgumentException("Unknown log level: " + level);
        }
    }
}
