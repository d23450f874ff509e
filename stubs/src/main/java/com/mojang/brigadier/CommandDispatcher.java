// Stands in for Brigadier's CommandDispatcher: holds the command tree and runs a typed command.
// Simplified parsing: the input is split into words on spaces and each argument takes one word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command";
    private static final String INCORRECT = "Incorrect argument for command";

    private final RootCommandNode<S> root = new RootCommandNode<>();

    /** Adds the command to the root, merging it into a command of the same name. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        Failure failure = new Failure();
        CommandNode<S> end = match(root, input.split(" "), 0, arguments, failure);
        if (end == null) {
            throw new CommandSyntaxException(failure.message);
        }
        return end.getCommand().run(new CommandContext<>(source, arguments));
    }

    /**
     * Follows words[i..] down from node and returns the node with a command where the words end, or null.
     * A literal naming the word is taken before any argument; arguments are tried in order, backtracking.
     * The failure that got furthest into the input is kept; on a tie, an argument's own error wins.
     */
    private CommandNode<S> match(CommandNode<S> node, String[] words, int i, Map<String, Object> arguments,
            Failure failure) {
        if (i == words.length) {
            if (node.getCommand() != null) {
                return node;
            }
            failure.note(i, UNKNOWN);
            return null;
        }
        if (node.getChild(words[i]) instanceof LiteralCommandNode<S> literal) {
            return match(literal, words, i + 1, arguments, failure);
        }
        String rejection = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode<S, ?> argument)) {
                continue;
            }
            try {
                arguments.put(argument.getName(), argument.getType().parse(words[i]));
            } catch (CommandSyntaxException e) {
                if (rejection == null) {
                    rejection = e.getMessage();
                }
                continue;
            }
            CommandNode<S> end = match(argument, words, i + 1, arguments, failure);
            if (end != null) {
                return end;
            }
            arguments.remove(argument.getName());
        }
        failure.note(i, node == root ? UNKNOWN : rejection != null ? rejection : INCORRECT);
        return null;
    }

    private static class Failure {
        int at = -1;
        String message;

        void note(int at, String message) {
            if (at > this.at || at == this.at && INCORRECT.equals(this.message)) {
                this.at = at;
                this.message = message;
            }
        }
    }
}
