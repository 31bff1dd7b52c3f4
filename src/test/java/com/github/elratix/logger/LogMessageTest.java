/*
 * Checks how a message fills its {} placeholders from its arguments.
 */
package com.github.elratix.logger;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LogMessageTest {

    @Test
    void formattedMessageFillsPlaceholdersInOrder() {
        assertEquals("a x b 2 c null", message("a {} b {} c {}", "x", 2).getFormattedMessage());
        // The first placeholder takes the text "{}" as is and the second takes "y", giving "{}y";
        // "extra" has no placeholder and is dropped.
        assertEquals("{}y", message("{}{}", "{}", "y", "extra").getFormattedMessage());
        assertEquals("null", message("{}", (Object[]) null).getFormattedMessage());
    }

    private static LogMessage message(String text, Object... arguments) {
        return new SimpleLogMessage(Logger.LEVEL_INFO, null, text, arguments);
    }
}
