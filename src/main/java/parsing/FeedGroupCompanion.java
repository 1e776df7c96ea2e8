package parsing;

import java.util.List;
import java.util.Map;

import org.commonmark.parser.delimiter.DelimiterProcessor;

/** Registers delimiter processors by the characters that open and close them. */
public final class FeedGroupCompanion {
    private FeedGroupCompanion() {
    }

    /** Adds each processor under its opening character, and its closing one when that differs. */
    public static void register(List processors, Map map) {
        for (Object item : processors) {
            DelimiterProcessor processor = (DelimiterProcessor) item;
            put(processor.getOpeningCharacter(), processor, map);
            if (processor.getClosingCharacter() != processor.getOpeningCharacter()) {
                put(processor.getClosingCharacter(), processor, map);
            }
        }
    }

    private static void put(char c, DelimiterProcessor processor, Map map) {
        if (map.put(c, processor) != null) {
            throw new IllegalArgumentException("Delimiter processor conflict with delimiter char '" + c + "'");
        }
    }
}
