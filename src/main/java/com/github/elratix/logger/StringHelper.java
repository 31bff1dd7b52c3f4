package com.github.elratix.logger;

/**
 * Helpers for the text of log messages.
 */
public final class StringHelper {

    /**
     * Fills the {@code {}} placeholders of the text in place. Each placeholder takes the next argument in order;
     * a missing argument, or a null array, gives {@code null}, and extra arguments are ignored. The search resumes
     * after the inserted text, so braces inside an argument stay as they are.
     *
     * @param builder the text holding the placeholders.
     * @param arguments the values for the placeholders, in order.
     */
    public static void formatString(StringBuilder builder, Object[] arguments) {
        int index;
        int argIndex = 0;
        int from = 0;
        while ((index = builder.indexOf("{}", from)) != -1) {
            String replacement = "null";
            if (arguments != null && arguments.length > argIndex) {
                replacement = String.valueOf(arguments[argIndex]);
            }
            builder.replace(index, index + 2, replacement);
            argIndex++;
            from = index + replacement.length();
        }
    }
}
