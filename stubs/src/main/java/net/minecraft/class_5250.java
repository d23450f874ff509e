package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's MutableText: its own text and colour, then the parts appended to it. */
public class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    class_5250(String content) {
        this.content = content;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(content);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    /** The text with each coloured part marked, as "Bob<green>  20</green>", for the console. */
    public String marked() {
        StringBuilder text = new StringBuilder(content);
        siblings.forEach(sibling -> text.append(sibling instanceof class_5250 part ? part.marked() : sibling.getString()));
        return formatting == null ? text.toString() : "<" + formatting + ">" + text + "</" + formatting + ">";
    }
}
