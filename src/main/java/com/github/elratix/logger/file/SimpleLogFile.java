package com.github.elratix.logger.file;

import com.github.elratix.logger.LogProvider;
import com.github.elratix.logger.Logger;
import com.github.elratix.logger.StringHelper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.ZonedDateTime;

/**
 * A {@link LogFile} that appends each entry as a line, laid out with the log format of the logger that owns it.
 */
public class SimpleLogFile extends LogFile {

    private final Path file;
    private final Logger owner;
    private final LogProvider provider;

    /**
     * Creates the log file of a logger.
     *
     * @param file the path of the file; missing folders are made on the first append.
     * @param owner the logger whose log format lays out the entries.
     * @param provider the provider that names the levels.
     */
    public SimpleLogFile(Path file, Logger owner, LogProvider provider) {
        this.file = file;
        this.owner = owner;
        this.provider = provider;
    }

    /**
     * @return the log destination to which all the addition occurs.
     */
    @Override
    public Path getFile() {
        return this.file;
    }

    /**
     * Appends the message, its placeholders filled, as a line laid out with the owning logger's log format.
     *
     * @param level  the significance level of this message, this should be one of the {@code LEVEL_*} in {@link Logger}.
     * @param message the message to append.
     * @param arguments the dynamic arguments to use for the message format.
     * @throws UncheckedIOException if the file cannot be written.
     */
    @Override
    public synchronized void append(byte level, String message, Object... arguments) {
        StringBuilder builder = new StringBuilder(message);
        StringHelper.formatString(builder, arguments);
        String entry = String.format(this.owner.getLogFormat(), ZonedDateTime.now(),
                this.provider.resolveLevel(level), builder) + System.lineSeparator();
        try {
            Files.createDirectories(this.file.toAbsolutePath().getParent());
            Files.write(this.file, entry.getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
