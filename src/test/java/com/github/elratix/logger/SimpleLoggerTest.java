/*
 * Tests the provider's loggers against real files in a JUnit temporary folder. Each test reads the
 * file back line by line and compares it with the messages kept by the logger.
 */
package com.github.elratix.logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SimpleLoggerTest {

    /**
     * The provider comes from the shared manager and keeps its loggers between tests, so each test
     * resolves its loggers under its own temporary folder.
     */
    private final LogProvider provider = LoggerManager.getInstance().getProvider();

    @TempDir
    Path folder;

    @Test
    void providerHandsOutOneLoggerPerFile() {
        Logger logger = this.provider.getLogger(this.folder, "app");
        // The provider caches loggers by the resolved file path, so a second request for the same
        // folder and id returns the cached instance.
        assertSame(logger, this.provider.getLogger(this.folder, "app"));
        assertEquals(this.folder.resolve("app.log"), logger.getAttachedFile().getFile());
        Path ownName = this.folder.resolve("web");
        // With no id, the folder's own name is used: folder/web gives folder/web/web.log.
        assertEquals(ownName.resolve("web.log"), this.provider.getLogger(ownName).getAttachedFile().getFile());
        // Only paths are compared here; getting a logger creates no file, so nothing is written
        // under the working directory.
        assertEquals(Paths.get("logs", "logs.log"), this.provider.getLogger().getAttachedFile().getFile());
        assertEquals(Paths.get("logs", "SimpleLoggerTest.log"),
                this.provider.getLogger(SimpleLoggerTest.class).getAttachedFile().getFile());
        assertTrue(this.provider.getLoggers().contains(logger));
        assertSame(this.provider, LoggerManager.getInstance().getProvider(SimpleLogProvider.class));
    }

    @Test
    void logsAtOrAboveTheMinimumLevel() throws IOException {
        Logger logger = this.provider.getLogger(this.folder, "levels");
        // The minimum starts at INFO, so this debug call is dropped; later SEVERE drops the
        // warning and DEBUG lets the last call through, which leaves four lines.
        logger.debug("hidden {}", 1);
        logger.info("user {} has {} items", "ann", 3);
        logger.warning("low disk");
        logger.setMinimumLevel(Logger.LEVEL_SEVERE);
        logger.warning("hidden too");
        logger.error("failed {}", "job");
        logger.setMinimumLevel(Logger.LEVEL_DEBUG);
        logger.debug("shown {}", 2);
        // Each log call has already written its line before returning, so the lines can be read
        // without this call.
        logger.flush();
        List<String> lines = lines(logger);
        assertEquals(4, lines.size());
        assertTrue(lines.get(0).endsWith("[INFO] user ann has 3 items"), lines.get(0));
        assertTrue(lines.get(1).endsWith("[WARNING] low disk"));
        assertTrue(lines.get(2).endsWith("[ERROR] failed job"));
        assertTrue(lines.get(3).endsWith("[DEBUG] shown 2"));
        assertEquals(4, logger.getLogMessages().size());
    }

    @Test
    void logsAThrowableWithItsStackTrace() throws IOException {
        Logger logger = this.provider.getLogger(this.folder, "errors");
        logger.error(new IllegalStateException("broken"), "while {}", "saving");
        // readAllLines strips the line separators, so joining with "\n" keeps the check the same
        // on every platform.
        String text = String.join("\n", lines(logger));
        assertTrue(text.contains("[ERROR] while saving\nbroken\njava.lang.IllegalStateException: broken"), text);
        assertTrue(text.contains("\tat " + SimpleLoggerTest.class.getName()), text);
    }

    @Test
    void logsAMessagePassedThroughModifiers() throws IOException {
        Logger logger = this.provider.getLogger(this.folder, "modified");
        // Modifiers run after the minimum-level check and before the write, so the message passes
        // as INFO but is written and kept as SEVERE.
        logger.onLog(message -> new SimpleLogMessage(Logger.LEVEL_SEVERE, message.getException(),
                "[mod] " + message.getMessage(), message.getArguments()));
        logger.log(new SimpleLogMessage(Logger.LEVEL_INFO, null, "value {}", 7));
        assertTrue(lines(logger).get(0).endsWith("[SEVERE] [mod] value 7"));
        assertEquals(Logger.LEVEL_SEVERE, logger.getLogMessages().iterator().next().getLevel());
    }

    @Test
    void setLogFormatLaysOutTheEntries() throws IOException {
        Logger logger = this.provider.getLogger(this.folder, "format");
        // With the time left out, the line is exact and can be compared with equals.
        logger.setLogFormat("%2$s|%3$s");
        logger.info("hello {}", "you");
        assertEquals(Arrays.asList("INFO|hello you"), lines(logger));
    }

    @Test
    void attachedFileAppendsOnItsOwnAndKeepsThrowables() throws IOException {
        // The nested folder does not exist yet; the first append creates it.
        Logger logger = this.provider.getLogger(this.folder.resolve("nested"), "direct");
        logger.setLogFormat("%2$s %3$s");
        // Writing through the file skips the logger, so the INFO minimum does not drop this debug
        // line and the logger keeps no messages.
        logger.getAttachedFile().debug("step {}", 1);
        logger.getAttachedFile().append(new SimpleLogMessage(Logger.LEVEL_ERROR, new RuntimeException("bad"), "oops"));
        List<String> lines = lines(logger);
        assertEquals("DEBUG step 1", lines.get(0));
        assertEquals(Arrays.asList("ERROR oops", "bad", "java.lang.RuntimeException: bad"), lines.subList(1, 4));
        assertTrue(logger.getLogMessages().isEmpty());
    }

    @Test
    void unknownLevelsAndProviderTypesAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> this.provider.resolveLevel((byte) 3));
        assertThrows(IllegalStateException.class,
                () -> LoggerManager.getInstance().getProvider(UnregisteredProvider.class));
        Logger logger = this.provider.getLogger(this.folder, "unknown");
        // resolveLevel throws while the entry is being formatted, before the file is written and
        // before the message is kept.
        assertThrows(IllegalArgumentException.class, () -> logger.log((byte) 3, "odd"));
        assertFalse(Files.exists(logger.getAttachedFile().getFile()));
        assertTrue(logger.getLogMessages().isEmpty());
    }

    private static List<String> lines(Logger logger) throws IOException {
        return Files.readAllLines(logger.getAttachedFile().getFile());
    }

    /**
     * Never registered with the manager, so asking for it is expected to fail.
     */
    private abstract static class UnregisteredProvider extends LogProvider {
    }
}
